/*
 * Turns integer login states into reactions on the login activity.
 */
package com.huawei.rcs.modules.login;

import com.huawei.xs.widget.base.service.IntCallback;

class LoginStatusCallback implements IntCallback {

	final ACT_Login loginActivity;

	LoginStatusCallback(ACT_Login loginActivity) {
		super();
		this.loginActivity = loginActivity;
	}

	@Override
	public void onValue(int state) {
		// State -3 scrolls to the tips bar and -1 captures the location. Any other state is
		// ignored.
		switch (state) {
		case -3: {
			loginActivity.scrollToTipsBar();
			break;
		}
		case -1: {
			loginActivity.captureLocation();
			break;
		}
		}
	}
}
