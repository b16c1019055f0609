/*
 * Turns login status broadcasts into actions on LoginManager. Each broadcast is first reported to
 * analytics with its new status, old status and reason. Status 1 (connected) registers the message
 * and missed-call receivers, starts message cleanup and may check for an upgrade. Status 2 passes
 * the reason to onDisconnect. Every other status is ignored after the report.
 */
package com.huawei.rcs.modules.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.common.AutoUpgradeManager;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.more.custom.manager.MessageDeleter;
import com.huawei.rcs.upgrade.UpgradeApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class LoginStatusReceiver extends BroadcastReceiver {
    
    final LoginManager owner;
    
    LoginStatusReceiver(LoginManager manager) {
        super();
        owner = manager;
    }
    
    @Override
    public void onReceive(Context context, Intent data) {
        // A missing extra reads as -1. Such a broadcast is still reported and then falls into the
        // default branch.
        int newStatus = data.getIntExtra("new_status", -1);
        int reason = data.getIntExtra("reason", -1);
        int oldStatus = data.getIntExtra("old_status", -1);

        AnalysisReporter.reportLoginResult(context, newStatus, oldStatus, reason);

        switch (newStatus) {
        case 1:
            // LoginManager guards this registration with a flag, so repeated connected broadcasts
            // register nothing twice.
            owner.registerReceivers();
            // Cleanup runs on every connected broadcast. The upgrade check that follows needs four
            // tests to pass in order: auto upgrade is "1", DM upgrade is "1" in any letter case,
            // no upgrade info is saved, and no check is already running. The first failing test
            // breaks out.
            MessageDeleter.getInstance(owner.application).startCleanup();
            MessageDeleter.getInstance(owner.application).deleteExpired();

            // When auto upgrade is supported, check to see if a new version is needed.
            if (!"1".equals(UTIL_Customize.getProperty("is_auto_upgrade_supported"))) {
                LogApi.i("APP_Login", "Upgrade-> Not support auto upgrade");
                break;
            }

            if (!"1".equalsIgnoreCase(UTIL_Customize.getProperty("is_using_dm_upgrade"))) {
                LogApi.i("APP_Login", "Upgrade-> Not using dm upgrade");
                break;
            }

            if (AutoUpgradeManager.getInstance().isHasSaved()) {
                LogApi.i("APP_Login", "Upgrade-> AutoUpgradeManager has saved upgrade info, no need check again");
                break;
            }

            if (UpgradeApi.getCheckingStatus()) {
                LogApi.i("APP_Login", "Upgrade-> Is checking now, return ");
                break;
            }
            LogApi.i("APP_Login", "Upgrade-> Login status is connected, check new version");
            UpgradeApi.checkNewVersion();

            break;
        case 2:
            owner.onDisconnect(context, reason);
            break;
        default:
            break;
        }
    }

}
