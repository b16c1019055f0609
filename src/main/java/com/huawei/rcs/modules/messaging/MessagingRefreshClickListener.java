/*
 * On click, calls only the activity's scrollToBottom; the clicked view plays no part.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class MessagingRefreshClickListener implements View.OnClickListener {
    final ACT_MessagingBase activity;

    MessagingRefreshClickListener(ACT_MessagingBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.scrollToBottom();
    }
}
