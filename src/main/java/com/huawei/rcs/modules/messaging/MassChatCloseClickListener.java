/*
 * On click, hides the soft keyboard for the mass-chat activity and then calls the activity's
 * scrollToBottom.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class MassChatCloseClickListener implements View.OnClickListener {
    final ACT_MassMessageChat activity;

    MassChatCloseClickListener(ACT_MassMessageChat activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(this.activity);
        this.activity.scrollToBottom();
    }
}
