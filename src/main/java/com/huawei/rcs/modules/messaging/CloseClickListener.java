/*
 * Closes the messaging screen on click, hiding the soft keyboard through the activity's context
 * before finish is called.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class CloseClickListener
implements View.OnClickListener {
    final ACT_MessagingBase activity;

    CloseClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.activity.mContext);
        this.activity.finish();
    }
}
