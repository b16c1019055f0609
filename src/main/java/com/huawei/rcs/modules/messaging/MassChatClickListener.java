/*
 * On click, hides the keyboard using the mass-message chat activity itself as the context, then
 * calls its handleClick, so the keyboard is gone before handleClick runs.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

class MassChatClickListener
implements View.OnClickListener {
    final ACT_MassMessageChat chatActivity;

    MassChatClickListener(ACT_MassMessageChat chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtil.hideKeyboard(this.chatActivity);
        this.chatActivity.handleClick();
    }
}
