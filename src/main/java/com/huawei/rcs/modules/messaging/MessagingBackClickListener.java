/*
 * Hides the soft keyboard through the activity context and then finishes the activity, so the
 * keyboard goes away before the screen closes.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class MessagingBackClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingBackClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(this.activity.mContext);
        this.activity.finish();
    }
}
