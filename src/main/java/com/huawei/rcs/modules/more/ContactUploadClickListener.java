/*
 * Starts the contact backup flow. While IMS is connected it shows a two-button confirmation dialog
 * wired to listeners held by the activity. When not connected it shows a no-server error tip. No
 * sync is requested here; any backup can only start from the dialog's confirm button.
 */
package com.huawei.rcs.modules.more;

import android.util.Log;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.login.LoginApi;

class ContactUploadClickListener implements View.OnClickListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactUploadClickListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public void onClick(View v) {
		Log.d( "ACT_UCBaseSettings", "onUploadClickListener enter");
		if(LoginApi.isImsConnected()){
			// The No button gets the activity's backupCancelListener, the Yes button gets
			// backupConfirmListener, and key presses go to dialogKeyListener. All three must be
			// set on the activity before this is tapped.
			contactManageActivity.dialogHelper.showTwoButtonKeyDialog(contactManageActivity.mContext.getString(R.string.str_more_base_settings_002_contact_001_backup),
					contactManageActivity.mContext.getString(R.string.str_more_base_settings_002_contact_006_backuptips),
					contactManageActivity.mContext.getString(R.string.str_more_base_settings_002_contact_008_backup_no), contactManageActivity.backupCancelListener, 
					contactManageActivity.mContext.getString(R.string.str_more_base_settings_002_contact_007_backup_yes), contactManageActivity.backupConfirmListener, contactManageActivity.dialogKeyListener);
		} else {
			// Same no-server tip as the restore path, with an empty second message.
			contactManageActivity.showErrorTips(R.drawable.common_tips_error_icon,
					contactManageActivity.mContext.getResources().getString(R.string.str_more_base_settings_002_contact_015_no_contented_server),"");
		}
	}
}
