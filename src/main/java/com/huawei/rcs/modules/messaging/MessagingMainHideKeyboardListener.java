/*
 * Touch listener that hides the soft keyboard of the messaging fragment's activity on any touch.
 */
package com.huawei.rcs.modules.messaging;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class MessagingMainHideKeyboardListener implements android.view.View.OnTouchListener {
    final FRA_MessagingMain messagingMain;

    MessagingMainHideKeyboardListener(FRA_MessagingMain fra_messagingmain) {
        messagingMain = fra_messagingmain;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        KeyboardUtil.hideKeyboard(messagingMain.getActivity());
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
