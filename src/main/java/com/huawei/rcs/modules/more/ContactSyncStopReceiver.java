/*
 * Receives the broadcast confirming that a contact sync stopped, and dismisses the contact
 * screen's dialog. Only broadcasts whose service type is 0 are handled.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class ContactSyncStopReceiver extends BroadcastReceiver {

	final ACT_MoreContactManage contactManageActivity;

	ContactSyncStopReceiver(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;

	}

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("ACT_UCBaseSettings", "nabSyncStopOkReceiver, enter..");
        int nabType = intent.getIntExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", -1);
        // A missing service-type extra defaults to -1, so such broadcasts only log the entry line.
        if (nabType == 0) {
            LogApi.d("ACT_UCBaseSettings", "nabSyncStopOkReceiver, nab stop ok");
            contactManageActivity.dialogHelper.dismiss();
        }
    }
}
