/*
 * Hides the keyboard, shows the alternate of the panel button pair, and posts a
 * PanelShowDelayedTask, given this listener, on the activity handler to run after 300 ms.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class PanelShowClickListener
implements View.OnClickListener {
    final ACT_MessagingBase activity;

    PanelShowClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.activity.mContext);
        this.activity.showAlternateButton(this.activity.panelButton, this.activity.panelKeyboardButton);
        this.activity.handler.postDelayed(new PanelShowDelayedTask(this), 300L);
    }
}
