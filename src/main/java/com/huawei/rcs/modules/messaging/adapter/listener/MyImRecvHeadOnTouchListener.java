/*
 * Clears the messaging activity's atMentionPending flag when a touch on the view lifts or is
 * cancelled. The context must be an ACT_MessagingBase, or the cast throws.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;

/**
 * MyImRecvHeadOnTouchListener
 *
 *
 */
public class MyImRecvHeadOnTouchListener implements View.OnTouchListener {

    private final Context context;

    public MyImRecvHeadOnTouchListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((MotionEvent.ACTION_UP == event.getAction())
                || (MotionEvent.ACTION_CANCEL == event.getAction())) {
            ((ACT_MessagingBase) context).atMentionPending = false;
        }

        // Returning false leaves the touch unconsumed, so the view's own click and long-click
        // handling still runs.
        return false;
    }
}
