/*
 * Title bar listener for the login screen in which only the left control acts, by calling
 * cancelLogin on the login activity.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarListener;

class LoginLeftClickListener implements TitleBarListener {
	
	final ACT_Login loginActivity;

	LoginLeftClickListener(ACT_Login loginActivity) {
		super();
		this.loginActivity = loginActivity;
	}

	/**
	 * Taps on the title and on the right control do nothing.
	 */
	@Override
	public void onTitleClick(View view) {
		
	}

	@Override
	public void onRightClick(View view) {
		
	}

	@Override
	public void onLeftClick(View view) {
		loginActivity.cancelLogin();
	}
}
