/*
 * Hides the keyboard and swaps the emoji button pair through togglePanelButtons. It then posts
 * MessagingAltToggleDelayedRunnable on the activity's handler, so the emoticons appear 300 ms
 * later.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class MessagingAltToggleClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingAltToggleClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.activity.mContext);
        this.activity.togglePanelButtons(this.activity.emojiButton, this.activity.emojiHideButton);
        this.activity.handler.postDelayed(new MessagingAltToggleDelayedRunnable(this), 300);
    }
}
