/*
 * Title-bar handler for the wonderful page: the left button closes it through the activity's
 * closePage, while right-button and title taps are ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * 标题栏响应监听器
 */
class WonderfulTitleListener implements TitleBarClickListener {
	
	final ACT_MoreWonderful wonderfulActivity;
	
	WonderfulTitleListener(ACT_MoreWonderful activity) {
		this.wonderfulActivity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		wonderfulActivity.closePage();
	}
	
	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {
	}
}
