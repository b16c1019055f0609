/*
 * Closes the contact screen's shared dialog when its button is tapped. It makes no sync call, so
 * it acts as a plain dismiss action.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class ContactDismissClickListener implements View.OnClickListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactDismissClickListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public void onClick(View v) {
		contactManageActivity.dialogHelper.dismiss();
	}
}
