/*
 * Switches the input area back to typing: focuses the message input if needed, shows the keyboard
 * on it, then calls access$3300 with the panel button pair and refreshes the input area.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class InputFocusClickListener
implements View.OnClickListener {
    final ACT_MessagingBase activity;

    InputFocusClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.messageInput.hasFocus()) {
            this.activity.messageInput.requestFocus();
        }
        KeyboardUtil.showKeyboard(this.activity.messageInput);
        // InputToggleClickListener calls the same helper with the more button pair; here it gets
        // the panel pair.
        ACT_MessagingBase.access$3300(this.activity, this.activity.panelButton, this.activity.panelKeyboardButton);
        this.activity.refreshInputArea();
    }
}
