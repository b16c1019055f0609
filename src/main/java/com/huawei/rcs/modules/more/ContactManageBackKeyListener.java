/*
 * Dismisses the contact screen's dialog when Back is pressed, skipping auto-repeat events.
 * Returning false leaves the key unconsumed, so the dialog's default Back handling still runs.
 */
package com.huawei.rcs.modules.more;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ContactManageBackKeyListener implements DialogInterface.OnKeyListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactManageBackKeyListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			contactManageActivity.dialogHelper.dismiss();
		}
		return false;
	}
}
