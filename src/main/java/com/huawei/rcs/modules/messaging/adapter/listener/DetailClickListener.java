package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

/**
 * Menu entry that opens details for the tagged message. The view tag must be a ChatItem,
 * and the menu closes with or without a message.
 */
class DetailClickListener implements View.OnClickListener {

    final ImageLongClickListener owner;

    DetailClickListener(ImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ChatItem holder = (ChatItem) v.getTag();
        Message message = holder.message;
        if (message == null) {
            owner.dialog.dismiss();
            return;
        }
        owner.showImageDetails(message);
        owner.dialog.dismiss();
    }

}
