/*
 * On click, gives the input field focus and shows the keyboard for it, restores the emoji button
 * pair, and scrolls to the bottom.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class MessagingInputFocusClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingInputFocusClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Focus is requested only when it is missing, so clicking an already focused field does
        // not ask for it again.
        if (!this.activity.inputEdit.hasFocus()) {
            this.activity.inputEdit.requestFocus();
        }
        KeyboardUtil.showKeyboard(this.activity.inputEdit);
        this.activity.restorePanelButtons(this.activity.emojiButton, this.activity.emojiHideButton);
        this.activity.scrollToBottom();
    }
}
