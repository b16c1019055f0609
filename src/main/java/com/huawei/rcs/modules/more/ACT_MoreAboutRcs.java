/*
 * About screen showing the version, build date and localized statements, with rows for welcome,
 * feedback, FAQ, function introduction, update check and terms or legal information. initViews
 * finds the views and chooses the optional rows from customization properties and DM
 * configuration. initDatas fills in the version, date, animations and the handler used by the tips
 * bar. bindEvents attaches listeners and registers two local broadcast receivers, which onDestroy
 * unregisters. Tips slide in and a delayed task hides them; onResume refreshes the new-version
 * badge from stored upgrade data.
 */
package com.huawei.rcs.modules.more;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.login.LoginManager;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.util.AppVersionUtil;

/**
 * Define the about activity
 * 
 */
public class ACT_MoreAboutRcs extends ACT_Base
{
    /* The title bar object */
    private XSPTitlebarView titleBar;

    /* The layout of the welcome item */
    private RelativeLayout welcomeLayout;

    /* The layout of the feedback item */
    private RelativeLayout feedbackLayout;

    /* The layout of the common question item */
    private RelativeLayout questionLayout;

    /* The layout of the function introduction item */
    private RelativeLayout functionLayout;

    /* The layout of the check update item */
    private RelativeLayout checkUpdateLayout;

    /* The layout of the terms of service item */
    private RelativeLayout termsServiceLayout;

    /* The version string */
    private String versionString;

    /* The version string panel */
    private TextView versionText;

    /* The release date panel */
    private TextView releaseDateText;

    /* The text of the statement up */
    private TextView statementUpText;

    /**
     * Property keys passed to UTIL_Customize.getProperty. updateStatementText chooses the en or zh
     * pair from the locale.
     */
    private final String statementUpEnKey = "rcs_statement_up_en";

    private final String statementUpZhKey = "rcs_statement_up_zh";

    /* The text of the statement down */
    private TextView statementDownText;

    /**
     * Same scheme as the statement-up keys, for the lower statement text.
     */
    private final String statementDownEnKey = "rcs_statement_down_en";

    private final String statementDownZhKey = "rcs_statement_down_zh";

    /**
     * Each listener is created once with this activity and attached in bindEvents.
     */
    private final OnClickListener welcomeClickListener = new WelcomeClickListener(this);

    private final OnClickListener feedbackClickListener = new FeedbackClickListener(this);

    private final OnClickListener questionClickListener = new CommonQuestionClickListener(this);

    private final OnClickListener functionClickListener = new FunctionIntroClickListener(this);

    private final OnClickListener checkUpdateClickListener = new CheckUpdateClickListener(this);

    /**
     * Attached to the terms row only when is_show_privacy_policy equals "0"; otherwise
     * lawInfoClickListener is used instead.
     */
    private final OnClickListener termsServiceClickListener = new RestoreClickListener(this);

    /**
     * Registered in bindEvents for the upgrade check result action and unregistered in onDestroy.
     */
    private final BroadcastReceiver checkResultReceiver = new UpgradeResultReceiver(this);

    /**
     * Registered for the feedback upload result action and also unregistered in onDestroy.
     */
    private final BroadcastReceiver feedbackResultReceiver = new UploadResultReceiver(this);

    private NotificationManager notificationManager;

    TextView termsText;

    XSWTipsBarView tipsBar;

    /**
     * Posted with a delay by showErrorTips and showSuccessTips so the bar is hidden again.
     */
    private final Runnable hideTipsBarTask = new HideViewRunnable(this);

    /**
     * Created in initDatas, so the tips methods require initDatas to have run first.
     */
    private Handler uiHandler;

    private Animation slideInAnimation;

    Animation slideOutAnimation;

    ImageView newVersionIcon;

    final void closeScreen()
    {
        this.finish();
    }

    /**
     * Shows the tips bar with both lines in red and keeps it up for 2000 ms before hideTipsBarTask
     * runs.
     */
    final void showErrorTips(int iconResource, String firstLine, String secondLine)
    {
        tipsBar.setLeftIconResource(iconResource);
        tipsBar.setMessage(firstLine, R.color.rcs_red, secondLine, R.color.rcs_red);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);
        // Each call replaces any pending hide task, so the newest tip keeps its full timeout.
        uiHandler.removeCallbacks(hideTipsBarTask);
        uiHandler.postDelayed(hideTipsBarTask, 2000);
    }

    /**
     * Same steps as showErrorTips, but uses dark gray text and a 1000 ms timeout.
     */
    final void showSuccessTips(int iconResource, String firstLine, String secondLine)
    {
        tipsBar.setLeftIconResource(iconResource);
        tipsBar.setMessage(firstLine, R.color.rcs_dark_gray, secondLine, R.color.rcs_dark_gray);
        tipsBar.setVisibility(View.VISIBLE);
        tipsBar.startAnimation(slideInAnimation);
        uiHandler.removeCallbacks(hideTipsBarTask);
        uiHandler.postDelayed(hideTipsBarTask, 1000);
    }

    /**
     * Passes an empty second line, so only the upload result message is given.
     */
    final void onUploadSuccess()
    {
        showSuccessTips(R.drawable.common_tips_complete,
            mContext.getString(R.string.str_more_base_settings_003_about_002_feedback_008_upload_success), "");
    }

    final void onUploadFailed()
    {
        showErrorTips(R.drawable.common_tips_error_icon,
            mContext.getString(R.string.str_more_base_settings_003_about_002_feedback_009_upload_failed), "");
    }

    /**
     * Bind listeners to views
     */
    @Override
    protected void bindEvents()
    {
        titleBar.setOnTitleBarClickEvent(new AboutTitleBarListener(this));

        welcomeLayout.setOnClickListener(welcomeClickListener);
        feedbackLayout.setOnClickListener(feedbackClickListener);
        questionLayout.setOnClickListener(questionClickListener);
        functionLayout.setOnClickListener(functionClickListener);
        checkUpdateLayout.setOnClickListener(checkUpdateClickListener);

        // TextUtils.equals returns false for a null property, so a missing is_show_privacy_policy
        // falls through to the legal-information branch.
        if (android.text.TextUtils.equals(UTIL_Customize.getProperty("is_show_privacy_policy"), "0"))
        {
            termsText.setText(R.string.str_more_base_settings_002_contact_005_service);
            termsServiceLayout.setOnClickListener(termsServiceClickListener);
        }
        else
        {
            termsText.setText(R.string.str_more_base_settings_law_info);
            termsServiceLayout.setOnClickListener(lawInfoClickListener);
        }
        // This touch listener sits on the text view itself, separate from the row's click
        // listener.
        termsText.setOnTouchListener(new AboutRcsTouchListener(this));

        IntentFilter checkFilter = new IntentFilter("com.huawei.rcs.upgrade.CHECK_RESULT");
        // Local broadcasts are delivered only inside this process; each registration here must be
        // matched by an unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(checkResultReceiver, checkFilter);

        IntentFilter feedbackFilter = new IntentFilter("com.huawei.rcs.modules.more.feedback.FEEDBACK_FILTER");
        LocalBroadcastManager.getInstance(this).registerReceiver(feedbackResultReceiver, feedbackFilter);
    }

    /**
     * Init the bussinese data
     */
    @Override
    protected void initDatas()
    {
        // Uses titleBar and the other views, so initViews must already have run.
        titleBar.setTitle(getString(R.string.str_more_base_settings_003_about));
        // to handle the notification
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // Reset to null so that, if the package lookup fails, the version view is given null.
        versionString = null;
        final String version = getString(R.string.str_more_base_settings_003_about_version);
        try
        {
            PackageManager manager = this.getPackageManager();
            final PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String versionNumber = info.versionName;
            // substring(1) drops the first character of versionName; for example, a versionName of
            // "V2.1.0" gives the version label followed by "2.1.0".
            versionString = version + versionNumber.substring(1, versionNumber.length());
        }
        catch (PackageManager.NameNotFoundException e)
        {
            LogApi.e("ACT_MoreAboutRcs", 
                    "initDatas() caught  exception.... " + e);
        }
        versionText.setText(versionString);

        // set release date
        String releaseDate = getString(R.string.str_more_base_settings_003_about_release_date)
                + AppVersionUtil.getBuildTime(this, "yyyy年MM月dd日");
        // The build time uses the pattern yyyy年MM月dd日: a four-digit year, then a two-digit month
        // and day, each followed by its unit character.
        releaseDateText.setText(releaseDate);

        // message bar animation
        uiHandler = new Handler();
        // The Handler built just above is bound to the looper of the thread running initDatas.
        // Both animations are loaded once and reused for every tip.
        slideInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_in_ex);
        slideOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.tips_bar_slide_out_ex);
        // Needs statementUpText and statementDownText from initViews.
        updateStatementText();
    }

    /**
     * Init the views to the default value when screen initialize
     */
    @Override
    protected void initViews()
    {
        setContentView(R.layout.more_activity_005_base_003_aboutrcs);
        titleBar = (XSPTitlebarView)findViewById(R.id.more_aboutrcs_titleLayout);

        tipsBar = (XSWTipsBarView)findViewById(R.id.more_tips_bar);

        versionText = (TextView)findViewById(R.id.more_version_id);
        releaseDateText = (TextView)findViewById(R.id.more_release_date);

        welcomeLayout = (RelativeLayout)findViewById(R.id.more_welcome_layout);
        feedbackLayout = (RelativeLayout)findViewById(R.id.more_feedback_layout);
        checkUpdateLayout = (RelativeLayout)findViewById(R.id.more_check_update_layout);
        termsServiceLayout = (RelativeLayout)findViewById(R.id.more_terms_service_layout);
        newVersionIcon = (ImageView)findViewById(R.id.more_new_version);

        termsText = (TextView) findViewById(R.id.service_or_law_item);

        // When is_using_dm_upgrade is "0" in any letter case, the update row and the feedback
        // row's bottom divider are hidden.
        if ("0".equalsIgnoreCase(UTIL_Customize.getProperty("is_using_dm_upgrade")))
        {
            checkUpdateLayout.setVisibility(View.GONE);
            findViewById(R.id.more_feedback_layout_bottom_line).setVisibility(View.GONE);
        }

        statementUpText = (TextView)findViewById(R.id.more_rcs_statement_up);
        statementDownText = (TextView)findViewById(R.id.more_rcs_statement_down);
        questionLayout = (RelativeLayout)findViewById(R.id.more_question_layout);
        functionLayout = (RelativeLayout)findViewById(R.id.more_function_layout);
        // Both URLs come from DM configuration. A null or empty value leaves the matching row and
        // divider as the layout defines them.
        commonQuestionUrl = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallFAQAddrForAndroid");
        functionIntroductionUrl = SysApi.getDMConfig("./HuaweiExt/Common/VideoCallIntroductionAddrForAndroid");

        LogApi.d("ACT_MoreAboutRcs", "---->commonQuestionUrl:" + commonQuestionUrl);
        LogApi.d("ACT_MoreAboutRcs", "---->functionIntroductionUrl:" + functionIntroductionUrl);
        if (!TextUtils.isEmpty(commonQuestionUrl))
        {
            LogApi.d("ACT_MoreAboutRcs", "TMS commonQuestionUrl is not Null");
            questionLayout.setVisibility(View.VISIBLE);

            findViewById(R.id.more_question_layout_bottom_line).setVisibility(View.VISIBLE);
        }

        // Even with a URL, the function introduction row is not made visible when custom_version
        // is "1".
        if (!TextUtils.isEmpty(functionIntroductionUrl)
                && !"1".equals(UTIL_Customize.getProperty("custom_version")))
        {
            LogApi.d("ACT_MoreAboutRcs", "TMS functionIntroductionUrl is not Null");
            functionLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.more_function_layout_bottom_line).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Package-private fields, filled in initViews from DM configuration.
     */
    String commonQuestionUrl;

    String functionIntroductionUrl;

    /* notify upgrade check status */
    private void showUpgradeNotification(Context context)
    {
        final String warn = context.getResources().getString(R.string.upgrade_check_begin);
        final Intent intent = new Intent(context, ACT_MoreAboutRcs.class);

        Notification notification = new Notification(R.drawable.common_logo_notify, warn, System.currentTimeMillis());
        // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its extras; tapping
        // the notification opens this screen.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, warn, warn, contentIntent);
        // AUTO_CANCEL removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Using R.string.upgrade_title as the notification id means a later check replaces this
        // notification instead of adding a second one.
        notificationManager.notify(R.string.upgrade_title, notification);

    }

    /**
     * onClick of CheckUpdate's text view
     */
    public void onClick_CheckUpgrade(View view)
    {
        // Called before the check starts, whatever result the check returns.
        LoginManager.setEnabled(false);

        // A result of 0 posts the check-started notification. Results 3, 1, 2 and 255 show a tip
        // for checking in progress, failure, disconnection and unknown error. Any other value
        // shows nothing. Every tip goes through showSuccessTips, so each is dark gray and hides
        // after 1000 ms.
        final int ret = UpgradeApi.checkNewVersion();

        if (ret == 0)
        {
            showUpgradeNotification(this);
        }
        else if (ret == 3)
        {
            showSuccessTips(R.drawable.common_tips_login_ongoing,
                mContext.getString(R.string.upgrade_checking), "");
        }
        else if (ret == 1)
        {
            showSuccessTips(R.drawable.common_tips_error_icon,
                mContext.getString(R.string.str_more_base_settings_003_about_003_upgrade_008_check_failed), "");
        }
        else if (ret == 2)
        {
            showSuccessTips(R.drawable.common_tips_error_icon,
                mContext.getString(R.string.str_more_base_settings_003_about_003_upgrade_009_check_disconnect), "");
        }
        else if (ret == 255)
        {
            showSuccessTips(R.drawable.common_tips_error_icon,
                mContext.getString(R.string.str_more_base_settings_003_about_003_upgrade_017_unkow_mistake), "");
        }
    }

    /**
     * Destroy
     */
    @Override
    protected void onDestroy()
    {
        // Mirrors the two registrations in bindEvents and runs before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(checkResultReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(feedbackResultReceiver);
        super.onDestroy();
    }

    private void updateStatementText()
    {
        String statementUp = null;
        String statementDown = null;

        // Language code of the current configuration's locale, such as "zh" or "en".
        String language = getResources().getConfiguration().locale.getLanguage();
        LogApi.d("ACT_MoreAboutRcs", "language = " + language);
        // Any language code ending in "zh" selects the Chinese keys; for example, "en" or "fr"
        // fall back to the English ones.
        if (language.endsWith("zh"))
        {
            statementUp = statementUpZhKey;
            statementDown = statementDownZhKey;
        }
        else
        {
            statementUp = statementUpEnKey;
            statementDown = statementDownEnKey;
        }
        // The statement texts come from customization properties, not from string resources.
        statementUpText.setText(UTIL_Customize.getProperty(statementUp));
        statementDownText.setText(UTIL_Customize.getProperty(statementDown));
    }

    /**
     * Declared after the methods but still initialized during construction, before bindEvents can
     * attach it.
     */
    private final OnClickListener lawInfoClickListener = new LawInfoClickListener(this);

    /**
     * Resume
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        // Re-evaluated on every resume, so the badge reflects upgrade data stored while the screen
        // was in the background.
        updateNewVersionBadge();
    }

    /**
     * Update the new version badge according to server new version
     */
    private void updateNewVersionBadge()
    {
        SharedPreferences sp = getSharedPreferences("upgrade_name", Context.MODE_PRIVATE);

        // The server version is stored per user under "key_version" plus the current user name; a
        // missing entry reads as "".
        String newVersion = sp.getString("key_version" + RCV_UpgradeReceiver.getCurrentUserName(),
                "");

        String currVersion = null;

        try
        {
            // If this lookup fails, currVersion stays null and the badge is hidden below.
            currVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException ex)
        {

            LogApi.e("ACT_MoreAboutRcs", "NameNotFoundException");
        }

        LogApi.i("ACT_MoreAboutRcs", "currVer = " + currVersion + ",newVer = " + newVersion);

        // The badge is shown only when both versions are non-empty and
        // AppVersionUtil.compareVersion(currVersion, newVersion) returns true; every other case
        // hides it.
        if (TextUtils.isEmpty(currVersion) || TextUtils.isEmpty(newVersion)
                || !AppVersionUtil.compareVersion(currVersion, newVersion))
        {
            newVersionIcon.setVisibility(View.GONE);
        }
        else
        {
            newVersionIcon.setVisibility(View.VISIBLE);
        }
    }
}
