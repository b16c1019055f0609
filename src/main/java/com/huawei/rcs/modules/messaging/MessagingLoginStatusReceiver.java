/*
 * Reacts to login status broadcasts for the main messaging fragment. Every broadcast is counted in
 * the static loginStatusCount. The receiver reads "new_status" and "reason", each -1 when absent,
 * and updates the fragment's title, tips bar and push state. A broadcast with reason 5 is counted
 * and logged but changes nothing else. Status values 1, 2 and 3 each have a branch, and other
 * values are ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.xs.widget.push.registration.PushManager;

class MessagingLoginStatusReceiver extends BroadcastReceiver {
    final FRA_MessagingMain fragment;

    MessagingLoginStatusReceiver(FRA_MessagingMain fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The count rises before any filtering. A reason-5 or unknown-status broadcast therefore
        // still moves it past 1, and the later first-broadcast upgrade check is then skipped.
        FRA_MessagingMain.loginStatusCount = FRA_MessagingMain.loginStatusCount + 1;
        int newStatus = intent.getIntExtra("new_status", -1);
        int reason = intent.getIntExtra("reason", -1);
        LogApi.d("FRA_MessagingMain", "receive login status changed broadcast status: " + newStatus + " reason: " + reason);
        if (reason != 5) {
            switch (newStatus) {
                // Status 1 enables push and hides the tips bar (8 is View.GONE). The title goes
                // back to the chat text unless keepTitle is set.
                case 1:
                    PushManager.enablePush();
                    this.fragment.tipsBar.setVisibility(8);
                    if (!this.fragment.keepTitle) {
                        this.fragment.titleBar.setTitle(this.fragment.getString(R.string.str_chat));
                    }
                    // Check for a new version only on the first status broadcast
                    if (1 == FRA_MessagingMain.loginStatusCount && "1".equalsIgnoreCase(UTIL_Customize.getProperty("is_using_dm_upgrade"))) {
                        UpgradeApi.checkNewVersion();
                        return;
                    }
                    return;
                case 2:
                    // Status 2 shows a no-network tip when the reason is 10 and a login-failed tip
                    // otherwise; in both cases the title switches to the disconnected text.
                    if (10 == reason) {
                        this.fragment.showTips(R.drawable.common_tips_error_icon, R.string.login_no_network, 0);
                    } else {
                        this.fragment.showTips(R.drawable.common_tips_error_icon, R.string.login_failed_msg_title, 0);
                    }
                    this.fragment.titleBar.setTitle(this.fragment.getString(R.string.str_chat_disconnect));
                    return;
                case 3:
                    // Status 3 lets the fragment run onReceivingStatus before the title switches
                    // to the receiving text.
                    this.fragment.onReceivingStatus();
                    this.fragment.titleBar.setTitle(this.fragment.getString(R.string.str_chat_receiving));
                    return;
                default:
                    return;
            }
        }
    }
}
