/*
 * Makes the left (back) icon of the title bar close the activity; taps on the title or the right
 * side do nothing.
 */
package com.huawei.rcs.modules.login.customfeature;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class TitleBarBackListener implements TitleBarClickListener {

	final ACT_CustomBase base;

	TitleBarBackListener(ACT_CustomBase base) {
		super();
		this.base = base;
	}

	@Override
	public void onTitleClick(View view) {
	}

	@Override
	public void onRightClick(View view) {
	}

	@Override
	public void onLeftClick(View view) {
		base.finish();
	}
}
