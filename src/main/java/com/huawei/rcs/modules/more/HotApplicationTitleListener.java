package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/**
 * Title bar handler for hot applications; only the left button acts, closing the screen.
 */
class HotApplicationTitleListener implements TitleBarClickListener {

	final ACT_HotApplication activity;

	HotApplicationTitleListener(ACT_HotApplication activity) {
		this.activity = activity;
	}

	@Override
	public void onLeftClick(View v) {
		activity.closeScreen();
	}

	@Override
	public void onRightClick(View v) {
	}

	@Override
	public void onTitleClick(View v) {
	}
}
