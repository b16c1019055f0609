/*
 * Handles title-bar taps on the contact management screen. The left button finishes the activity.
 * Taps on the right button or the title are accepted and do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class ContactManageTitleListener implements TitleBarClickListener {

	final ACT_MoreContactManage contactManageActivity;

	ContactManageTitleListener(ACT_MoreContactManage act_MoreCommonSetting) {
		contactManageActivity = act_MoreCommonSetting;
	}

	@Override
	public void onLeftClick(View v) {
		contactManageActivity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}
}
