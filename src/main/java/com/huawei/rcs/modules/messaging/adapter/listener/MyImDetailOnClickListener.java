/*
 * Handles the details item of a message menu. It reads the message from the clicked view's
 * ChatItem tag, has the owner show its details when the message is non-null, and closes the
 * owner's dialog in both cases.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

/**
 * 消息详情的点击事件，包括发送和接收
 */
class MyImDetailOnClickListener implements View.OnClickListener {
    final MessageLongClickListener owner;

    MyImDetailOnClickListener(MessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        final Message message = ((ChatItem) v.getTag()).message;
        if (message == null) {
            owner.dialog.dismiss();
        } else {
            owner.showDetails(message);
            owner.dialog.dismiss();
        }
    }
}
