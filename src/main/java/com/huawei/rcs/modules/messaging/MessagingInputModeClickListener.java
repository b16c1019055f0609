/*
 * Restores the more button pair through restorePanelButtons, scrolls to the bottom, then shows the
 * keyboard for the input field. Unlike the input-focus listener, it never requests focus first.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class MessagingInputModeClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingInputModeClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.restorePanelButtons(this.activity.moreButton, this.activity.moreHideButton);
        this.activity.scrollToBottom();
        KeyboardUtil.showKeyboard(this.activity.inputEdit);
    }
}
