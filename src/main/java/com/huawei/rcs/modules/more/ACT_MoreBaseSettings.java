/*
 * Base settings screen with rows for common, contact, call, chat and plugin settings, plus a
 * cancel-account button. initViews finds the views and hides some rows based on customization
 * properties. initDatas sets the title and creates the UI handler and the tips animations.
 * bindEvents attaches click listeners and registers a local receiver for login status changes,
 * which onDestroy unregisters. logoutAndExit ends the session: it resets the stored login config,
 * relaunches the main entry and finishes this screen.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.modules.main.MainLauncher;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

/**
 * Define the base settings activity
 * 
 */
public class ACT_MoreBaseSettings extends ACT_Base
{
    /* the title bar object for the activity point to */
    private XSPTitlebarView titleBar;

    /* the common settings item */
    private XSPInfoItemView commonSettingItem;

    /* the contact manage item */
    private XSPInfoItemView contactManageItem;

    /* the call settings item */
    private XSPInfoItemView callSettingItem;

    /* the chat setting item */
    private XSPInfoItemView chatSettingItem;

    /* the plugins setting item */
    private XSPInfoItemView pluginsSettingItem;

    /* The cancelled account button */
    private Button cancelAccountButton;

    /**
     * Each listener is created once with this activity and attached in bindEvents.
     */
    private final View.OnClickListener commonSettingClickListener = new CommonItemClickListener(this);

    private final OnClickListener contactManageClickListener = new ContactManageClickListener(this);

    /**
     * Attached to the cancel-account button.
     */
    private final OnClickListener cancelAccountClickListener = new BaseSettingsLogoutClickListener(this);

    private final OnClickListener callSettingClickListener = new CallSettingClickListener(this);

    private final OnClickListener chatSettingClickListener = new ChatSettingClickListener(this);

    private final OnClickListener pluginsClickListener = new PluginSettingClickListener(this);

    XSWTipsBarView tipsBar;

    Handler uiHandler;

    Animation slideInAnimation;

    private Animation slideOutAnimation;

    /**
     * Built with this activity. It must be posted only after initDatas has created uiHandler.
     */
    final Runnable logoutTask = new BaseSettingsLogoutRunnable(this);

    /**
     * Unlike the about screen's tips methods, this neither animates nor schedules a hide; in this
     * class only logoutAndExit hides the bar again.
     */
    final void showTips(int iconResource, String title, String message)
    {
        tipsBar.setLeftIconResource(iconResource);
        tipsBar.setMessage(title, R.color.rcs_dark_gray, message, R.color.rcs_dark_gray);
        tipsBar.setVisibility(View.VISIBLE);
    }

    final void logoutAndExit()
    {
        // The login config is reset before the relaunch, so the stored configuration already has
        // auto-login off when MainLauncher.relaunch runs. The last log is copied before the
        // relaunch, and finish closes this screen last.
        clearLoginConfig();

        // Hides the bar and then plays the slide-out animation on it.
        tipsBar.setVisibility(View.GONE);
        tipsBar.startAnimation(slideOutAnimation);
        LogApi.copyLastLog();
        MainLauncher.relaunch(mContext);
        finish();
    }

    /**
     * Disables the listed rows, the cancel button and the title bar's left action. The plugins row
     * is not touched here because initViews hides it.
     */
    final void disableItems()
    {
        // disable UI
        commonSettingItem.setEnabled(false);
        contactManageItem.setEnabled(false);
        chatSettingItem.setEnabled(false);
        callSettingItem.setEnabled(false);
        cancelAccountButton.setEnabled(false);
        titleBar.setLeftEnable(false);
    }

    /**
     * Registered in bindEvents for the login status action and unregistered in onDestroy.
     */
    private final BroadcastReceiver loginStatusReceiver = new BaseSettingsLoginStatusReceiver(this);

    private void clearLoginConfig()
    {
        // clear local user config for next login
        LoginCfg userCfg = new LoginCfg();
        // Auto-login and verification are turned off while remember-password stays on. The new
        // config then replaces the current user's stored config.
        userCfg.isAutoLogin = false;
        userCfg.isRememberPassword = true;
        userCfg.isVerified = false;

        LoginApi.setCurrentUserLoginCfg(userCfg);
    }

    /**
     * Bind listeners to views
     */
    @Override
    protected void bindEvents()
    {
        titleBar.setOnTitleBarClickEvent(new BaseSettingsTitleListener(this));
        commonSettingItem.setOnClickListener(commonSettingClickListener);
        contactManageItem.setOnClickListener(contactManageClickListener);
        cancelAccountButton.setOnClickListener(cancelAccountClickListener);
        callSettingItem.setOnClickListener(callSettingClickListener);
        chatSettingItem.setOnClickListener(chatSettingClickListener);
        pluginsSettingItem.setOnClickListener(pluginsClickListener);

        IntentFilter intentFilter = new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED");
        // Local broadcast only; onDestroy removes this registration.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(loginStatusReceiver, intentFilter);
    }

    /**
     * Init the bussinese data
     */
    @Override
    protected void initDatas()
    {
        titleBar.setTitle(getString(R.string.str_more_base_settings));
        // Must exist before any listener posts logoutTask.
        uiHandler = new Handler();

        // Loaded once and reused on each use of the tips bar.
        slideInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_in_ex);
        slideOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_out_ex);

    }

    /**
     * Init the views to the default value when screen initialize
     */
    @Override
    protected void initViews()
    {
        setContentView(R.layout.more_activity_005_base_settings);
        titleBar = (XSPTitlebarView)findViewById(R.id.more_base_set_titleLayout);

        commonSettingItem = (XSPInfoItemView)findViewById(R.id.more_common_setting);
        contactManageItem = (XSPInfoItemView)findViewById(R.id.more_contact_manage);
        callSettingItem = (XSPInfoItemView)findViewById(R.id.more_call_setting);
        chatSettingItem = (XSPInfoItemView)findViewById(R.id.more_chat_setting);
        pluginsSettingItem = (XSPInfoItemView)findViewById(R.id.more_plugins_setting);

        // the plug-ins entry is hidden
        pluginsSettingItem.setVisibility(View.GONE);

        // Hides the left text on four rows; commonSettingItem keeps its own.
        contactManageItem.setLefTextGone();
        callSettingItem.setLefTextGone();
        chatSettingItem.setLefTextGone();
        pluginsSettingItem.setLefTextGone();

        cancelAccountButton = (Button)findViewById(R.id.more_cancelled_account);

        tipsBar = (XSWTipsBarView)findViewById(R.id.more_tips_bar);

        // A value of "0" in any letter case hides the row; any other value, or a missing property,
        // keeps it.
        if ("0".equalsIgnoreCase(UTIL_Customize.getProperty("show_call_setting")))
        {
            callSettingItem.setVisibility(View.GONE);
        }
        if ("0".equalsIgnoreCase(UTIL_Customize.getProperty("show_chat_setting")))
        {
            chatSettingItem.setVisibility(View.GONE);
        }

    }

    /**
     * Destroy
     */
    @Override
    protected void onDestroy()
    {
        // The receiver is unregistered after super.onDestroy, matching the registration in
        // bindEvents.
        super.onDestroy();

        // unregister receiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginStatusReceiver);
    }

}
