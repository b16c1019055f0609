/*
 * Selects the last message position, messages.size() - 1, then hides the clicked view itself; with
 * 5 messages it selects index 4.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class MessagingScrollToBottomClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingScrollToBottomClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.listView.setSelection(this.activity.messages.size() - 1);
        v.setVisibility(View.GONE);
    }
}
