/*
 * Routes a long press on the logo to onClick_rcsLogo on the login activity.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class LogoLongClickListener implements View.OnLongClickListener {

	final ACT_Login loginActivity;

	LogoLongClickListener(ACT_Login loginActivity) {
		super();
		this.loginActivity = loginActivity;
	}

	@Override
	public boolean onLongClick(View v) {
		loginActivity.onClick_rcsLogo();
		// Returning false leaves the long press unconsumed, so the view's click handling may still
		// run.
		return false;
	}

}
