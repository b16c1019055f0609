/*
 * Hides the bottom panel, swaps the more button pair and hides the keyboard. It then posts
 * MessagingToggleDelayedRunnable, which shows the more options 300 ms later. Unlike the emoji
 * toggle, this one hides the panel first.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class MessagingToggleClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingToggleClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideBottomPanel();
        this.activity.togglePanelButtons(this.activity.moreButton, this.activity.moreHideButton);
        KeyboardUtil.hideKeyboard(this.activity.mContext);
        this.activity.handler.postDelayed(new MessagingToggleDelayedRunnable(this), 300);
    }
}
