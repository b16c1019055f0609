/*
 * Title-bar handler for the share page: the left button finishes the activity directly, while
 * right-button and title taps are ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * 标题栏
 */
class ShareTitleListener implements TitleBarClickListener {
	
	final ACT_MoreShare aCT_MoreShare;
	
	ShareTitleListener(ACT_MoreShare activity) {
		this.aCT_MoreShare = activity;
	}

	@Override
	public void onLeftClick(View v) {
		aCT_MoreShare.finish();
	}
	
	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}
}
