/*
 * Confirms a contact backup. It closes the activity's dialog and asks ContactSyncApi to start a
 * sync. Depending on the return code, it either shows a backup-failed tip or switches the screen
 * into backup mode. A zero return only means the request was accepted; the sync receivers report
 * the outcome later.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;

class ContactBackupStartClickListener implements View.OnClickListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactBackupStartClickListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public void onClick(View v) {
		contactManageActivity.dialogHelper.dismiss();
		// A non-zero return code is treated as failure, and the screen does not enter backup mode.
		int ret = ContactSyncApi.invokeSync(0, 203);
		if (ret != 0) {
			contactManageActivity
					.showErrorTips(
							R.drawable.common_tips_error_icon,
							contactManageActivity.mContext
									.getString(R.string.str_more_base_settings_002_contact_001_backup),
							contactManageActivity.mContext
									.getString(R.string.str_more_base_settings_002_contact_011_backup_failed));
		} else {
			ACT_MoreContactManage.setBackupMode(contactManageActivity, true);
			// The sync success and failure receivers read isBackup to choose backup wording and
			// analytics events instead of restore ones.
			contactManageActivity.isBackup = true;
		}
	}
}
