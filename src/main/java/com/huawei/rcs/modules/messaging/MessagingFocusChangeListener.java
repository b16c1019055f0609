/*
 * Scrolls the activity to the bottom each time the watched view gains focus; losing focus does
 * nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class MessagingFocusChangeListener implements View.OnFocusChangeListener {
    final ACT_MessagingBase activity;

    MessagingFocusChangeListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.scrollToBottom();
        }
    }
}
