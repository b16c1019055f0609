/*
 * Swaps the more button pair to its alternate and hides the keyboard, then posts an
 * InputShowDelayedTask on the activity handler to run 300 ms later; the task is given this
 * listener, not the activity.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class InputShowClickListener
implements View.OnClickListener {
    final ACT_MessagingBase activity;

    InputShowClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ACT_MessagingBase.access$3200(this.activity);
        this.activity.showAlternateButton(this.activity.moreButton, this.activity.moreKeyboardButton);
        KeyboardUtil.hideKeyboard(this.activity.mContext);
        this.activity.handler.postDelayed(new InputShowDelayedTask(this), 300L);
    }
}
