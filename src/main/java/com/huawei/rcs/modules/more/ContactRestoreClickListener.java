/*
 * Starts a contact restore from the contact management screen. It first checks the IMS connection,
 * then asks ContactSyncApi to start a sync. A refused request shows a restore-failed tip; an
 * accepted one switches the screen out of backup mode. The outcome of the restore itself arrives
 * later through the sync broadcast receivers.
 */
package com.huawei.rcs.modules.more;

import android.util.Log;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.login.LoginApi;

class ContactRestoreClickListener implements View.OnClickListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactRestoreClickListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public void onClick(View v) {
		Log.d("ACT_UCBaseSettings", "onRestoreClickListener enter");
			// No sync is requested while disconnected; the user sees the no-server tip instead.
			if (LoginApi.isImsConnected()) {
				// A non-zero return is treated as failure. The second argument here is 201, where
				// the backup request uses 203.
				int ret = ContactSyncApi.invokeSync(0, 201);
				if (ret != 0) {
					contactManageActivity.showErrorTips(R.drawable.common_tips_error_icon,
							contactManageActivity.mContext.getResources().getString(R.string.str_more_base_settings_002_contact_012_restore_failed),"");
				} else {
					ACT_MoreContactManage.setBackupMode(contactManageActivity, false);
					// Clearing isBackup makes the later success or failure broadcast use restore
					// wording.
					contactManageActivity.isBackup = false;
				}
			} else {
				contactManageActivity.showErrorTips(R.drawable.common_tips_error_icon,
						contactManageActivity.mContext.getResources().getString(R.string.str_more_base_settings_002_contact_015_no_contented_server),"");
			}
	}
}
