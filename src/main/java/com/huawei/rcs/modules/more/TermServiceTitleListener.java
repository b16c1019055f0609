/*
 * Title-bar handler for the terms-of-service page: the left button closes it through the
 * activity's closePage, while right-button and title taps do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class TermServiceTitleListener implements TitleBarClickListener {
	
	final ACT_MoreTermService termServiceActivity;

	TermServiceTitleListener(ACT_MoreTermService activity) {
		this.termServiceActivity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		termServiceActivity.closePage();
	}

	@Override
	public void onRightClick(View v) {
	}

	@Override
	public void onTitleClick(View v) {
	}
}
