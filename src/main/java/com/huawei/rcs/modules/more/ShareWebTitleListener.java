/*
 * Title-bar handler for the web share page: the left button finishes the activity directly, while
 * right-button and title taps are ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * 标题栏点击
 */
class ShareWebTitleListener implements TitleBarClickListener {
	
	final ACT_MoreShareWeb shareWebActivity;
	
	ShareWebTitleListener(ACT_MoreShareWeb activity) {
		this.shareWebActivity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		shareWebActivity.finish();
	}
	
	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {
	}
}
