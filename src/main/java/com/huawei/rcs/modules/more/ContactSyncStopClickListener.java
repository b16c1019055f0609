/*
 * Stops a running contact sync when its button is tapped. It calls terminateSync first and then
 * dismisses the activity's dialog.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.contact_sync.ContactSyncApi;

class ContactSyncStopClickListener implements View.OnClickListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactSyncStopClickListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public void onClick(View v) {
		ContactSyncApi.terminateSync(0);
		contactManageActivity.dialogHelper.dismiss();
	}
}
