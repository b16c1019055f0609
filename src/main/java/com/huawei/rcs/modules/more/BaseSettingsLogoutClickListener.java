/*
 * Starts logout when the logout item is tapped. It locks the settings items, shows an in-progress
 * tips bar, then disables push, logs out and stops contact sync. It also posts logoutTask as a
 * fallback, so logoutAndExit runs either from the disconnect broadcast or from the timeout.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.xs.widget.push.registration.PushManager;

class BaseSettingsLogoutClickListener implements View.OnClickListener {

    final ACT_MoreBaseSettings settings;

    BaseSettingsLogoutClickListener(ACT_MoreBaseSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_UCBaseSettings", "onClick_loginOut(), the user click logout !");
        // Items are disabled first so no other setting can be opened while logout is pending.
        settings.disableItems();
        settings.showTips(R.drawable.common_tips_login_ongoing,
                settings.mContext.getString(R.string.str_more_base_settings_being_loginout), "");
        settings.tipsBar.startAnimation(settings.slideInAnimation);

        PushManager.disablePushAsync();
        LoginApi.logout();
        ContactSyncApi.terminateSync(1);

        // After 30 s (30000 ms), logoutTask runs unless BaseSettingsLoginStatusReceiver removes it
        // on a disconnect first.
        settings.uiHandler.postDelayed(settings.logoutTask, 30000L);
    }

}
