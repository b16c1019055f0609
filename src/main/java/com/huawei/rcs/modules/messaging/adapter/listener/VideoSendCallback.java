/*
 * Send action for forwarding a video: sends the forwarded message's file as a new video into the
 * target conversation and shows it when the current screen displays that conversation.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;

class VideoSendCallback implements MessageSendAction {
    final VideoMessageLongClickListener owner;

    VideoSendCallback(VideoMessageLongClickListener owner2) {
        this.owner = owner2;
    }

    @Override
    public void send(Conversation conversation, Message forwardMessage) {
        Message message = conversation.sendVideo(((VideoMessage) forwardMessage).getFileName());
        // Skipped when sending returns null, when the context is not the messaging activity, or
        // when the conversation ids differ.
        if (message != null && (this.owner.context instanceof ACT_MessagingBase) && message.getConversationId() == ((ACT_MessagingBase) this.owner.context).currentConversationId) {
            MessageListManager.addMessage(message);
        }
    }
}
