/*
 * Clickable resend link on the code screen. A click reports event "987" with flag 1 when a
 * callback exists, and always restarts the owner's countdown, even when no callback is set. The
 * link is drawn underlined in the mid-green color.
 */
package com.huawei.rcs.modules.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.jialeshi.R;

class ResendCodeSpan extends ClickableSpan {
    final FRA_RegisterInputIdentificationcode owner;
    
    ResendCodeSpan(FRA_RegisterInputIdentificationcode owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        if (owner.callback != null) {
            owner.callback.onEvent(Integer.toString(987), 1);
        }
        owner.countdownTimer.start();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(owner.getResources().getColor(R.color.rcs_mid_green));
        ds.setUnderlineText(true);
    }
}
