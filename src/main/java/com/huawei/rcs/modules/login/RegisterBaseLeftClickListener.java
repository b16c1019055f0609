/*
 * When the title bar's left control is tapped, passes the fragment's tag to its callback's onBack.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

/** 标题栏点击 **/
class RegisterBaseLeftClickListener implements TitleBarClickListener {

	final FRA_RegisterBase register;

	RegisterBaseLeftClickListener(FRA_RegisterBase register) {
		this.register = register;
	}

	@Override
	public void onTitleClick(View v) {

	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onLeftClick(View v) {
		// With no callback set, the tap does nothing.
		if (register.callback != null) {
			register.callback.onBack(register.getTag());
		}
	}
}
