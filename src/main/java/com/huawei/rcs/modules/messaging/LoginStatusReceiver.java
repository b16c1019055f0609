/*
 * Reacts to login-status broadcasts by updating the messaging fragment's tips bar and title, and
 * enables push once status 1 arrives. Every broadcast bumps the static counter
 * FRA_MessagingMain.activeTab, which the status-1 branch checks before running the upgrade check.
 * Status 2 shows an error tip and the disconnected title, and status 3 shows login progress. Any
 * other status leaves the screen unchanged.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.xs.widget.push.registration.PushManager;

class LoginStatusReceiver extends BroadcastReceiver {
    final FRA_MessagingMain messagingMain;

    LoginStatusReceiver(FRA_MessagingMain fra_messagingmain) {
        messagingMain = fra_messagingmain;
    }

    public void onReceive(Context context, Intent intent) {
        // The counter is incremented before any filtering, so broadcasts later dropped for reason
        // 5 or an unknown status also count toward the condition checked in case 1.
        FRA_MessagingMain.activeTab = 1 + FRA_MessagingMain.activeTab;
        // Missing extras default to -1, which matches no case, so the UI stays as it was.
        int newStatus = intent.getIntExtra("new_status", -1);
        int reason = intent.getIntExtra("reason", -1);
        LogApi.d("FRA_MessagingMain", (new StringBuilder()).append("receive login status changed broadcast status: ").append(newStatus).append(" reason: ").append(reason).toString());
        if(reason == 5) {
            return;
        }
        switch(newStatus) {
            case 1:
                PushManager.enablePush();
                messagingMain.tipsBar.setVisibility(View.GONE);
                // While isReceiving is set, the title is left alone.
                // MessagingMainTitleResetRunnable later clears the flag and restores the title.
                if(!messagingMain.isReceiving) {
                    messagingMain.titleBar.setTitle(messagingMain.getString(R.string.str_chat));
                }
                // only the first login broadcast triggers the upgrade check
                if(1 == FRA_MessagingMain.activeTab && "1".equalsIgnoreCase(UTIL_Customize.getProperty("is_using_dm_upgrade"))) {
                    UpgradeApi.checkNewVersion();
                }
                break;

            case 2:
                // Reason 10 picks the no-network tip, and every other reason gets the generic
                // login-failed tip.
                if(10 == reason) {
                    messagingMain.showTipsBar(R.drawable.common_tips_error_icon, R.string.login_no_network, 0);
                } else {
                    messagingMain.showTipsBar(R.drawable.common_tips_error_icon, R.string.login_failed_msg_title, 0);
                }
                messagingMain.titleBar.setTitle(messagingMain.getString(R.string.str_chat_disconnect));
                break;

            case 3:
                messagingMain.showLoginProgress();
                messagingMain.titleBar.setTitle(messagingMain.getString(R.string.str_chat_receiving));
                break;
        }
    }
}
