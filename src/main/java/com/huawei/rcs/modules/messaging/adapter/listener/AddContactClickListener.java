/*
 * Menu item that closes the owning long-press menu's dialog and passes the tagged message to
 * XSContactUtil.addToContact.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

class AddContactClickListener implements View.OnClickListener {
    final ChatMessageLongClickListener owner;

    AddContactClickListener(ChatMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        this.owner.dialog.dismiss();
        // The VcardMessage cast relies on the owner showing this item only for message type 8, and
        // on the view tag being the ChatItem handed to the dialog.
        XSContactUtil.addToContact(this.owner.context, (VcardMessage) ((ChatItem) v.getTag()).message);
    }
}
