/*
 * Cancels a running contact sync when Back is pressed on its dialog. Only the first key-down of a
 * press matches, so terminateSync and dismiss run once per press. Returning false keeps the
 * dialog's default key handling.
 */
package com.huawei.rcs.modules.more;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.huawei.rcs.contact_sync.ContactSyncApi;

class ContactSyncCancelKeyListener implements DialogInterface.OnKeyListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactSyncCancelKeyListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			ContactSyncApi.terminateSync(0);
			contactManageActivity.dialogHelper.dismiss();
		}
		return false;
	}
}
