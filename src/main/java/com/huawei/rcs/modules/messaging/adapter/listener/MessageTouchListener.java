/*
 * Swaps the receiver area's background while a message is touched, without taking the touch.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;

public class MessageTouchListener implements View.OnTouchListener {
    private void setReceiverBackground(LinearLayout receiverLayout, int state) {
        // The state is a MotionEvent action: down (0) clears the background, move (2) leaves it,
        // and up (1) or any other action sets the up drawable.
        switch (state) {
            case 0:
                receiverLayout.setBackgroundResource(0);
                return;
            case 1:
            default:
                receiverLayout.setBackgroundResource(R.drawable.im_group_send_up_bg);
                return;
            case 2:
                return;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        setReceiverBackground((LinearLayout) view.findViewById(R.id.message_receiver), event.getAction());
        // Returning false lets the view's click and long-click handling still run.
        return false;
    }
}
