/*
 * Ends the session on ACT_MoreBaseSettings when a login status broadcast reports a disconnect for
 * certain reasons. Both extras default to -1 when absent. For a matching disconnect it cancels the
 * delayed logoutTask and then calls logoutAndExit.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class BaseSettingsLoginStatusReceiver extends BroadcastReceiver {

    final ACT_MoreBaseSettings settings;

    BaseSettingsLoginStatusReceiver(ACT_MoreBaseSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("ACT_UCBaseSettings", "receive login status changed broadcast status: "
                + intent.getIntExtra("new_status", -1)
                + " reason: " + intent.getIntExtra("reason", -1));
        int status = intent.getIntExtra("new_status", -1);
        int reason = intent.getIntExtra("reason", -1);
        LogApi.d("ACT_UCBaseSettings",
                "Receivte ims connection staus change broadcast: status = "
                        + status
                        + "result code = " + reason);
        // Any status other than 1 counts as a disconnect, including the -1 read when new_status is
        // missing.
        if (status != 1) {
            LogApi.d("ACT_UCBaseSettings", "handle disconnect to ims server");
            // Only reasons 4 and 8 end the session; for example, status 0 with reason 2 only logs.
            if (4 == reason
                    || 8 == reason) {
                // The pending logout task is removed before logoutAndExit, so it cannot fire
                // afterwards.
                settings.uiHandler.removeCallbacks(settings.logoutTask);

                settings.logoutAndExit();
            }
        }
    }

}
