/*
 * Receives contact sync progress broadcasts and passes the progress value to the activity's static
 * updateSyncProgress helper. Only broadcasts whose service type is 0 are handled.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class ContactSyncProgressReceiver extends BroadcastReceiver {

	final ACT_MoreContactManage contactManageActivity;

	ContactSyncProgressReceiver(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;

	}

    @Override
    public void onReceive(Context context, Intent intent) {
        int nabType = intent.getIntExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", -1);
        if (nabType == 0) {
            // If the progress extra is missing, -1 is logged and passed to updateSyncProgress
            // unchanged.
            int progress = intent.getIntExtra("PARAM_CONTACTSYNC_PROGRESS", -1);
            LogApi.d("ACT_UCBaseSettings", "nabSyncProgressReceiver, progress: " + progress);
            ACT_MoreContactManage.updateSyncProgress(contactManageActivity, progress);
        }
    }
}
