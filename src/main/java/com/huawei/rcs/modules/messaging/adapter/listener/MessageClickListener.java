/*
 * Handles a click on an image menu entry. It either starts a contact pick or opens the image
 * viewer, depending on the message's status and whether it was sent by this user.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowImage;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;

class MessageClickListener implements View.OnClickListener {

    final ImageLongClickListener owner;

    MessageClickListener(ImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The view tag must be a ChatItem. With no message, the menu is only closed.
        ChatItem holder = (ChatItem) v.getTag();
        Message message = holder.message;
        if (message == null) {
            owner.dialog.dismiss();
            return;
        }
        // This is stored on the owner before the picker opens, because ResultListener reads
        // owner.pendingMessage when the result comes back.
        owner.pendingMessage = message;
        int status = owner.pendingMessage.getStatus();
        // status 4 or 0, or an own message: pick a contact; otherwise open the received image
        if (4 == status
                || 0 == owner.pendingMessage.getStatus()
                || owner.pendingMessage.isSender()) {
            // The registration key is this listener's hashCode. owner.context must be an ACT_Base,
            // or the cast throws.
            String key = Integer.toString(hashCode());
            int requestCode = ((ACT_Base) owner.context).registerOnActivityResult(key, owner.activityResultListener);
            MassMessageHelper.pickContacts((Activity) owner.context, requestCode, 2);

        } else {
            // This branch casts owner.context to ACT_MessagingBase to read chatType, so the
            // context must be of that type here.
            ACT_MessagingShowImage.startShowImage(owner.context, owner.pendingMessage,
                    ((ACT_MessagingBase) owner.context).chatType);
        }
        owner.dialog.dismiss();
    }

}
