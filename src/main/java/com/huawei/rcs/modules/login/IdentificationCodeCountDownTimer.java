/*
 * Runs the resend countdown on the identification code fragment and reads and writes that
 * fragment's fields directly. Each tick rewrites resendView with the seconds left. On finish, the
 * view becomes a tappable link, the tips bar is hidden and the title bar's left control is enabled
 * again.
 */
package com.huawei.rcs.modules.login;

import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;

/** 定时器回调 **/
class IdentificationCodeCountDownTimer extends CountDownTimer {

	final FRA_RegisterInputIdentificationcode identificationCodeFragment;

	IdentificationCodeCountDownTimer(
			FRA_RegisterInputIdentificationcode identificationCodeFragment,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.identificationCodeFragment = identificationCodeFragment;
	}

	@Override
	public void onFinish() {
		identificationCodeFragment.resendView
				.setText(identificationCodeFragment.resendLinkText);
		// Without LinkMovementMethod, links in resendLinkText would not respond to taps.
		identificationCodeFragment.resendView.setMovementMethod(LinkMovementMethod
				.getInstance());

		identificationCodeFragment.hideTipsBar();

		// 倒计时结束，可以离开页面
		identificationCodeFragment.titleBar.setLeftEnable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 2500 ms remaining shows as 2. resendText needs one %s
		// placeholder for the seconds string.
		identificationCodeFragment.resendView
				.setText(String.format(
						identificationCodeFragment.resendText,
						Long.toString(millisUntilFinished / 1000)));
	}
}
