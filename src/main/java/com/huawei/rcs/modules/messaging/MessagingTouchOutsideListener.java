/*
 * Hides the activity's bottom panel on touch-down. Because it returns false, the event is never
 * consumed, and the touched view still handles every touch itself.
 */
package com.huawei.rcs.modules.messaging;

import android.view.MotionEvent;
import android.view.View;

class MessagingTouchOutsideListener implements View.OnTouchListener {
    final ACT_MessagingBase activity;

    MessagingTouchOutsideListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Only ACTION_DOWN hides the panel, and not while touchLocked is set.
        if (!this.activity.touchLocked && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.hideBottomPanel();
        }
        return false;
    }
}
