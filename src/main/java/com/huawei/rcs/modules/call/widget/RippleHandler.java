/*
 * Restarts one of the ripple view's two ripple animations, picked by message code, so each ripple
 * can be scheduled separately.
 */
package com.huawei.rcs.modules.call.widget;

import android.os.Handler;
import android.os.Message;

class RippleHandler extends Handler {
    final XSPCallAnimationRippleView rippleView;

    RippleHandler(XSPCallAnimationRippleView xSPCallAnimationRippleView) {
        // The no-argument Handler constructor binds to the creating thread's Looper.
        super();
        rippleView = xSPCallAnimationRippleView;
    }

    @Override
    public void handleMessage(Message aMsg) {
        // Code 0 picks the first ripple and 1 the second; other codes do nothing.
        switch (aMsg.what) {
            case 0:
                // Clearing first makes a running animation start over.
                this.rippleView.firstRippleView.clearAnimation();
                this.rippleView.firstRippleView.startAnimation(this.rippleView.firstRippleAnimation);
                break;
            case 1:
                this.rippleView.secondRippleView.clearAnimation();
                this.rippleView.secondRippleView.startAnimation(this.rippleView.secondRippleAnimation);
                break;
        }
    }
}
