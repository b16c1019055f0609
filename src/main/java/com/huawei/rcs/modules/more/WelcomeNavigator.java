/*
 * Starts the welcome screen through the implicit "ACTION_WEICOME" action. The three entry points
 * differ only in the extra they attach. Each applies a fade-in transition right after
 * startActivity.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.content.Intent;

/**
 * 欢迎页面的跳转
 */
public class WelcomeNavigator {

    /**
     * @param activity
     */
    public static void startWelcome(Activity activity) {
        activity.startActivity(new Intent("com.huawei.rcs.modules.more.ACTION_WEICOME"));
        // overridePendingTransition applies to the activity start that was just issued, so it must
        // come after startActivity.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_in);
    }

    /**
     * @param activity
     * @param isFromSetting
     */
    public static void startWelcomeFromSettings(Activity activity, boolean isFromSetting) {
        Intent intent = new Intent("com.huawei.rcs.modules.more.ACTION_WEICOME");
        intent.putExtra("com.huawei.rcs.modules.more.EXTRA_IS_FROM_SETTINGS", isFromSetting);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_in);
    }

    /**
     * @Description (从主界面打开欢迎页)
     * @param activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent("com.huawei.rcs.modules.more.ACTION_WEICOME");
        // This extra uses a bare key, unlike the package-prefixed settings extra in
        // startWelcomeFromSettings.
        intent.putExtra("isFromActMain", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_in);
    }
}
