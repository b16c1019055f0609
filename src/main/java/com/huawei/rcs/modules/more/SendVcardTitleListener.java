/*
 * Title-bar handler for the vcard-sending page: the left button closes the page through the
 * activity's closePage, while right-button and title taps do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * 标题栏
 */
class SendVcardTitleListener implements TitleBarClickListener {
	
	final ACT_MoreSendVcard vcardActivity;
	
	SendVcardTitleListener(ACT_MoreSendVcard activity) {
		this.vcardActivity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		vcardActivity.closePage();
	}
	
	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {
	}
}
