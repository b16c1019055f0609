/*
 * Drives the resend countdown on the code screen. Each tick writes the whole seconds left into
 * countDownFormat, cutting off any remainder, so 59999 ms shows as 59. On finish the link text is
 * put back, LinkMovementMethod makes it clickable again, the owner is told, and the left title
 * button is enabled.
 */
package com.huawei.rcs.modules.login;

import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;

class ResendCountDownTimer extends CountDownTimer {
    final FRA_RegisterInputIdentificationcode owner;
    
    ResendCountDownTimer(FRA_RegisterInputIdentificationcode owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    
    @Override
    public void onFinish() {
        owner.resendText.setText(owner.resendLinkText);
        owner.resendText.setMovementMethod(LinkMovementMethod.getInstance());
        owner.onCountDownFinish();
        owner.titleBar.setLeftEnable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.resendText.setText(String.format(owner.countDownFormat, Long.toString(millisUntilFinished / 1000)));
    }
}
