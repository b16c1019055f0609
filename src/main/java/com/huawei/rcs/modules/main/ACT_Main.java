/*
 * Main screen activity that hosts the tab fragment, opens the last user's settings databases on
 * create and releases them on destroy, and decides when to show the upgrade screen. Key presses go
 * through the shared KeyHandlerRegistry first and reach the default handling only if no listener
 * consumes them. Upgrade notices arrive through setUpgradeInfo; while the app is in the background
 * they are held and then shown at the next onResumeFragments. A tab requested by onNewIntent is
 * also applied in onResumeFragments and then reset to -1. bindEvents uses serviceHelper from
 * initDatas and firstShowLayout from initViews, so it must run after both.
 */
package com.huawei.rcs.modules.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.common.AutoUpgradeManager;
import com.huawei.rcs.common.IAutoUpgradeInterface;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.login.LoginCheckState;
import com.huawei.rcs.modules.login.LoginManager;
import com.huawei.rcs.modules.login.LoginNavigator;
import com.huawei.rcs.modules.more.ACT_MoreUpgrade;
import com.huawei.rcs.modules.more.RCV_UpgradeReceiver;
import com.huawei.rcs.modules.more.WelcomeNavigator;
import com.huawei.rcs.upgrade.UpgradeInfo;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.database.BizDatabase;
import com.huawei.xs.widget.base.database.CallSettingProvider;
import com.huawei.xs.widget.base.database.DatabaseHelper;
import com.huawei.xs.widget.base.database.GlobalMsgNotifySettingProvider;
import com.huawei.xs.widget.base.database.SingleChatSettingProvider;
import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.service.KeyEventListener;
import com.huawei.xs.widget.base.service.KeyHandlerRegistry;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.PreferenceStore;

import java.util.ArrayList;

public class ACT_Main extends ACT_Base implements IAutoUpgradeInterface
{
    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    private final String logTag = this.getClass().getName();

    private KeyHandlerRegistry serviceHelper;

    FRA_MainCustomTabFrame mainTabFrame;

    /**
     * When true, the next onResumeFragments switches to tab 0 and clears the flag, and tabIndex is
     * not applied.
     */
    private boolean shareFromIntent = false;

    /**
     * Tab to select at the next onResumeFragments. It starts at 1 and is set to -1 after every
     * resume, which selectTab treats as no change.
     */
    private int tabIndex = 1;

    RelativeLayout firstShowLayout;
    private UpgradeInfo upgradeInfo = null;

    /**
     * Set only while the app is in the background. upgradeInfo holds the notice until
     * onResumeFragments shows it.
     */
    private boolean pendingUpgrade = false;
    private boolean inBackground = false;

    /**
     * The application of the main screen while one exists, else null; MainLauncher.relaunch goes
     * back to login through it.
     */
    static Context aliveIn = null;

    /**
     * The one DatabaseHelper for the last user name is shared by the three setting providers and
     * BizDatabase. If there is no user info or no username, no database is set up.
     */
    private void loadUserSettings()
    {
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        if (userInfo == null)
        {
            LogApi.d(logTag, "get userInfo is null!");
            return;
        }

        String username = userInfo.username;
        if (username != null)
        {
            DatabaseHelper databaseLoader = new DatabaseHelper(mContext, username);
            CallSettingProvider.setDatabase(databaseLoader);
            SingleChatSettingProvider.setDatabase(databaseLoader);
            GlobalMsgNotifySettingProvider.setDatabase(databaseLoader);
            BizDatabase.init(mContext, username, databaseLoader);
        }
    }

    /**
     * Indexes outside 0 to getTabCount() - 1 are ignored, so -1 leaves the tab as it is. With 4
     * tabs, 1 selects the second tab.
     */
    private void selectTab(int tabIndex)
    {
        if (tabIndex >= 0 && tabIndex < mainTabFrame.getTabCount())
        {
            mainTabFrame.getTabHost().setCurrentTab(tabIndex);
        }
    }

    /**
     * The dialog appears only while "is_first_show_setting" is true (true when absent) and the
     * manufacturer string matches case-insensitively. The flag is only read here. Both button
     * listeners receive the store and the dialog.
     */
    private void showHuaweiSettingDialog(Activity activity)
    {
        PreferenceStore sp = PreferenceStore.getInstance(activity, "com.huawei.rcs.common.APP_RCS");
        if (sp.getBoolean("is_first_show_setting", true))
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI"))
            {
                XSPAlertDialog hdia = new XSPAlertDialog(activity);
                LayoutInflater inflater = activity.getLayoutInflater();
                View v = inflater.inflate(R.layout.huawei_setting_dialog_layout, null);
                v.findViewById(R.id.alert_dialog_button_1).setOnClickListener(
                        new SettingsHintDismissListener(this, sp, hdia));

                v.findViewById(R.id.alert_dialog_button_2).setOnClickListener(
                        new SettingsHintOpenListener(this, sp, hdia));
                hdia.showCustomView(v, true);
            }
        }
    }
    /**
     * Acts only when the custom property "custom_version" is "1"; otherwise visibility is left
     * unchanged. A missing flag counts as true, so the overlay shows until onDestroy stores false.
     */
    final void updateFirstShowLayout()
    {
        String tag = UTIL_Customize.getProperty("custom_version");

        if ("1".equals(tag))
        {
            SharedPreferences firstRun = this.getSharedPreferences("fristrun",
                    Activity.MODE_PRIVATE);
            boolean firstEnter = firstRun.getBoolean("firstEnterMore", true);
            if (Boolean.valueOf(firstEnter))
            {
                firstShowLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                firstShowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both listeners are created with the activity, so they exist before any lifecycle callback
     * registers them.
     */
    private final XSEventListener tabFrameListener = new MoreTabEventListener(this);

    private final KeyEventListener serviceListener = new BackKeyListener(this);

    @Override
    protected void bindEvents()
    {
        // serviceHelper is assigned in initDatas, so this needs initDatas to have run first.
        this.serviceHelper.register(0, this.serviceListener);
        firstShowLayout.setOnClickListener(new FirstRunDismissListener(this));
    }

    @Override
    protected void initDatas()
    {

        // An existing fragment is reused and its arguments are set only once. The replace
        // transaction still runs on every call, and it may commit after state is saved.
        if (null == this.mainTabFrame)
        {
            this.mainTabFrame = new FRA_MainCustomTabFrame();
            this.mainTabFrame.setEventListener(tabFrameListener);
            Bundle args = new Bundle();
            args.putSerializable("tab_para", APP_Base.getInstance().mainTabFragmetPara);

            this.mainTabFrame.setArguments(args);
        }

        this.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, this.mainTabFrame)
                .commitAllowingStateLoss();

        this.serviceHelper = KeyHandlerRegistry.getInstance();

        showHuaweiSettingDialog(this.mContext);


        // Reads the same "ACT_MainBegin" flag as ACT_MainBegin. Its default is true, so the
        // welcome screen starts unless false was stored.
        SharedPreferences sf = mContext.getSharedPreferences("preferencesName", Activity.MODE_PRIVATE);
        Boolean is=sf.getBoolean("ACT_MainBegin", true);
        if(Boolean.valueOf(is))
        {
            WelcomeNavigator.start(mContext);
        }

    }

    @Override
    protected void initViews()
    {
        this.setContentView(R.layout.main_activity_main);
        this.firstShowLayout=(RelativeLayout)findViewById(R.id.first_show_lay);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK, or that carry no data, are dropped entirely and are not
        // forwarded to the fragments.
        if (Activity.RESULT_OK != resultCode || (null == data))
        {
            return;
        }

        switch (requestCode)
        {
            // The selected numbers are passed as a list to CallEntity with the type 105 and
            // launched at once.
            case 3:
            {
                ArrayList<String> numbers = data
                                    .getStringArrayListExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS");
                CallEntity entity = new CallEntity(numbers, 105);
                CallLauncher.launchCall(mContext, entity);
                break;
            }
            default:
                break;

        }
        // Every result that passes the check above, whatever its request code, is forwarded to
        // every fragment in the manager.
        java.util.List<Fragment> fragmentLst = this.getSupportFragmentManager().getFragments();
        for (Fragment f : fragmentLst)
        {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onAppGoToBackground()
    {
        super.onAppGoToBackground();
        inBackground = true;
    }
    @Override
    protected void onAppGoToForeGround()
    {
        super.onAppGoToForeGround();
        inBackground = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The application context is stored rather than the activity, so the static field does not
        // keep this activity alive after it is destroyed.
        aliveIn = getApplicationContext();
        loadUserSettings();
        AutoUpgradeManager.getInstance().addListener(this);

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        aliveIn = null;
        // Releases the database opened in onCreate and unregisters, so no upgrade notice reaches a
        // destroyed activity.
        BizDatabase.release();
        AutoUpgradeManager.getInstance().removeListener(this);

        // On the first destroy, the flag is still true. The overlay is hidden and false is written
        // synchronously, so later updateFirstShowLayout calls hide it.
        SharedPreferences firstRun = this.getSharedPreferences("fristrun",
                Activity.MODE_PRIVATE);
        boolean firstEnter = firstRun.getBoolean("firstEnterMore", true);
        if (Boolean.valueOf(firstEnter))
        {
            firstShowLayout.setVisibility(View.GONE);
            SharedPreferences.Editor editor = this.getSharedPreferences("fristrun", Activity.MODE_PRIVATE).edit();
            editor.putBoolean("firstEnterMore", false);
            editor.commit();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // KeyHandlerRegistry listeners see keys first. A consumed key never reaches super.
        if (serviceHelper.dispatchKeyEvent(keyCode, event))
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {

        shareFromIntent = intent.getBooleanExtra("PARAM_IS_LAUNCH_MAIN_FOR_SHARE", false);
        // A missing extra gives -1, so onResumeFragments keeps the current tab.
        tabIndex = intent.getIntExtra("com.huawei.rcs.modules.main.EXTRA_TAB_INDEX", -1);
        boolean isLaunchMainForFinish = intent.getBooleanExtra("PARAM_IS_LAUNCH_MAIN_FOR_FINISH",false);
        // This extra sends the user to login and finishes the activity; super.onNewIntent still
        // runs afterwards.
        if(isLaunchMainForFinish)
        {
            LoginNavigator.startLoginActivity(mContext);
            finish();
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onResumeFragments()
    {
        // The flag is cleared before launching, so a held notice is shown only once even if the
        // fragments resume again.
        if (pendingUpgrade && (upgradeInfo != null)){
            pendingUpgrade = false;
            LogApi.d(logTag, "---->onResumeFragments show upgradeInfo");
            ACT_MoreUpgrade.launch(mContext, upgradeInfo);
            RCV_UpgradeReceiver.clearUpgradeInfo();
        }
        // A share launch takes priority over any requested tab. tabIndex is reset either way, so a
        // request applies to one resume only.
        if (shareFromIntent)
        {
            mainTabFrame.getTabHost().setCurrentTab(0);
            shareFromIntent = false;
        }
        else
        {
            selectTab(tabIndex);
        }
        tabIndex = -1;

        super.onResumeFragments();
        AnalysisReporter.setLoginPageAndReport(this, "Auto_Login");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // No bundle to keep
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void setUpgradeInfo(UpgradeInfo upgradeInfo)
    {
       // The checks run in order: a no-new-version status or a disabled "is_using_dm_upgrade"
       // property clears the stored notice and stops.
       if (LoginManager.getCheckStatus() == LoginCheckState.NO_NEW_VERSION)
        {
            // 没有新版本
            RCV_UpgradeReceiver.clearUpgradeInfo();
            return;
        }
        String isUsingDmUpgrade = UTIL_Customize.getProperty("is_using_dm_upgrade");
        if (!"1".equalsIgnoreCase(isUsingDmUpgrade))
        {
            RCV_UpgradeReceiver.clearUpgradeInfo();
            return;
        }
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "upgrade_name", Context.MODE_PRIVATE);
        // The don't-remind key adds the current user name, so each user has a separate setting.
        // For a general upgrade with this set, the method returns without clearing the notice.
        boolean dontRemind = sharedPreferences.getBoolean(
                "key_dont_remind"
                + RCV_UpgradeReceiver.getCurrentUserName(), false);
        if(LoginManager.getCheckStatus() == LoginCheckState.GENENRAL_UPGRADE && dontRemind){
            LogApi.i(logTag, "Upgrade-> version don't remind");
            return;
        }

        // In the background the notice is kept for onResumeFragments. In the foreground it is
        // launched now and the receiver's copy is cleared.
        if (inBackground){
            pendingUpgrade = true;
            this.upgradeInfo = upgradeInfo;
            LogApi.d(logTag, "---->OnAppGoToBackground not show upgrade");
        }else{
            LogApi.d(logTag, "---->OnAppGoToForeground show upgrade");
            ACT_MoreUpgrade.launch(mContext, upgradeInfo);
            RCV_UpgradeReceiver.clearUpgradeInfo();
        }
    }
}
