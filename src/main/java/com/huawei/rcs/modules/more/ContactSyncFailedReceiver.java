/*
 * Receives the broadcast for a failed contact sync. Broadcasts are ignored unless their service
 * type is 0. For a matching broadcast it dismisses the progress dialog and reports a failure
 * analytics event. It then shows an error tip, reading the activity's isBackup flag, set when a
 * backup or restore request was accepted, to decide between backup and restore wording.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class ContactSyncFailedReceiver extends BroadcastReceiver {

	final ACT_MoreContactManage contactManageActivity;

	ContactSyncFailedReceiver(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;

	}

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("ACT_UCBaseSettings", "nabSyncFailedReceiver, entre...");
        // A missing extra yields -1, so broadcasts with no service type, or any type other than 0,
        // cause no change.
        int nabType = intent.getIntExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", -1);
        if (nabType == 0) {
            contactManageActivity.dialogHelper.dismiss();
            // The UploadFailed and RestoreFailed events are reported before the matching tip is
            // shown.
            if (contactManageActivity.isBackup) {
                AnalysisReporter.reportClickCount2(contactManageActivity, "More_ContactManagement", "UploadFailed");
                contactManageActivity.showErrorTips(R.drawable.common_tips_error_icon,
                        contactManageActivity.mContext.getString(R.string.str_more_base_settings_002_contact_011_backup_failed), "");
            } else {
                AnalysisReporter.reportClickCount2(contactManageActivity, "More_ContactManagement", "RestoreFailed");
                contactManageActivity.showErrorTips(R.drawable.common_tips_error_icon,
                        contactManageActivity.mContext.getString(R.string.str_more_base_settings_002_contact_012_restore_failed), "");
            }
        }
    }
}
