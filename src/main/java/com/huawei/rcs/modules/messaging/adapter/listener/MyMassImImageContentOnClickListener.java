/*
 * Opens the image viewer for the last message of a mass conversation when a conversation row is
 * clicked. The view's tag must be a ConversationViewHolder.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowImage;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;

/**
 * MyMassImImageContentOnClickListener
 *
 *
 */
public class MyMassImImageContentOnClickListener implements View.OnClickListener {

    private final Context context;

    public MyMassImImageContentOnClickListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Conversation conv = ((ConversationViewHolder) v.getTag()).conversation;
        // Nothing happens unless the conversation is a MassConversation with a last message.
        if (conv != null && conv instanceof MassConversation) {
            MassConversation massConv = (MassConversation) conv;
            Message message = massConv.getLastMsg();
            if (message != null) {
                // The mass conversation itself is passed as the conversation the image belongs to.
                ACT_MessagingShowImage.showImage(context, message, massConv);
            }
        }
    }

}
