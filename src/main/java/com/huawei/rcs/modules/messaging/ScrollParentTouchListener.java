/*
 * Touch listener that stops the parent views of the settings screen's member grid from
 * intercepting touch events.
 */
package com.huawei.rcs.modules.messaging;

import android.view.MotionEvent;
import android.view.View;

class ScrollParentTouchListener
    implements android.view.View.OnTouchListener
{
    final ACT_MessagingChatSetting setting;

    ScrollParentTouchListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Keep the parent from stealing touch events while this view scrolls
        setting.memberGridView.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
