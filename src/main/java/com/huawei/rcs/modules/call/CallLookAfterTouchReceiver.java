/*
 * Intent listener that reschedules the look-after timeout on touch events and, in every case,
 * removes pending message 1001 from the activity's handler.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentTouchListener;

class CallLookAfterTouchReceiver implements IntentTouchListener {
    private final ACT_CallLookAfter lookAfterActivity;

    CallLookAfterTouchReceiver(ACT_CallLookAfter after) {
        this.lookAfterActivity = after;
    }

    @Override
    public void onIntentEvent(Intent intent) {
        boolean onTouch = intent.getBooleanExtra("on_bottom_fragement_touch_event", false);
        boolean onTouchUp = intent.getBooleanExtra("on_content_fragement_touch_event", false);
        // The timeout is rescheduled unless a bottom-fragment touch arrives without a
        // content-fragment touch. For example, bottom true with content false skips it, while
        // bottom false reschedules.
        if (!onTouch || onTouchUp) {
            this.lookAfterActivity.scheduleTimeout();
        }
        this.lookAfterActivity.handler.removeMessages(1001);
    }
}
