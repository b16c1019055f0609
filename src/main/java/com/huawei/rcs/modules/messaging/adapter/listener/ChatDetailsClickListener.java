/*
 * Details item for the chat long-press menu: reads the message from the clicked view's ChatItem
 * tag, has the owner build and show its details, then closes the owner's dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

class ChatDetailsClickListener implements View.OnClickListener {
    final ChatMessageLongClickListener owner;

    ChatDetailsClickListener(ChatMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        ChatItem tag = (ChatItem) v.getTag();
        Message message = tag.message;
        // A null message skips the details but still closes the dialog.
        if (message == null) {
            this.owner.dialog.dismiss();
            return;
        }
        this.owner.showDetails(message);
        this.owner.dialog.dismiss();
    }
}
