/*
 * Forwards a tap to the login activity's openForgetPassword, whatever the class name suggests. The
 * tapped view is ignored.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {

	final ACT_Login loginActivity;

	LoginButtonClickListener(ACT_Login loginActivity) {
		super();
		this.loginActivity = loginActivity;
	}

	@Override
	public void onClick(View v) {
		loginActivity.openForgetPassword();
	}

}
