package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

/**
 * A <code>ImsStatusReceiver</code> instance is used to receive notifications
 * when IMS connection is up or down in {@link ACT_MoreModifyPassword}.
 */
class ImsStatusReceiver extends BroadcastReceiver {

    /**
     * Create the receiver with the given {@code ACT_MoreModifyPassword}
     * instance.
     * 
     * @param activity
     *            the {@code ACT_MoreModifyPassword} instance.
     */
    ImsStatusReceiver(ACT_MoreModifyPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status reads as -1, so it counts as not connected.
        int dwState = intent.getIntExtra("new_status", -1);
        boolean bSuccess = (1 == dwState);
        // A missing reason reads as -1 and never triggers the disconnect handling below.
        int dwReason = intent.getIntExtra("reason", -1);
        LogApi.d(activity.tag, "Receivte ims connection staus change broadcast: status = " + bSuccess + "result code = " + dwReason);
 
        /* disconnect reasons 4 and 8 mean the ims connection is lost. */
        if (!bSuccess && ((4 == dwReason) || (8 == dwReason))) {
            /* Ims is disconnected */
            activity.onImsDisconnected();
        }
    }

    final ACT_MoreModifyPassword activity;
}
