/*
 * Sends a new voice message into the given conversation, using the given message's file name and
 * duration. When that returns a message and the context is the messaging activity whose current
 * conversation matches it, the message is also added to the shown list.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;

/**
 * 发送ptt消息
 */
class VoiceSendCallback implements MessageSendAction {
    final MyImVoiceContentOnLongClickListener owner;

    VoiceSendCallback(MyImVoiceContentOnLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void send(Conversation conversation, Message message) {
        // The message must be a VoiceMessage, or the cast throws.
        VoiceMessage voice = (VoiceMessage) message;

        Message msg = conversation.sendVoice(voice.getFileName(), voice.getDuration());

        if (msg != null) {
            if (owner.context instanceof ACT_MessagingBase) {
                ACT_MessagingBase base = (ACT_MessagingBase) owner.context;
                if (msg.getConversationId() == base.currentConversationId) {
                    MessageListManager.addMessage(msg);
                }
            }
        }
    }
}
