/*
 * Calls access$3300 with the more button pair and refreshes the input area, then shows the
 * keyboard on the message input last, after the input area is already refreshed.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class InputToggleClickListener
implements View.OnClickListener {
    final ACT_MessagingBase activity;

    InputToggleClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ACT_MessagingBase.access$3300(this.activity, this.activity.moreButton, this.activity.moreKeyboardButton);
        this.activity.refreshInputArea();
        KeyboardUtil.showKeyboard(this.activity.messageInput);
    }
}
