/*
 * Sends the body of a given text message into a conversation, choosing a plain send or one flagged
 * as an IP message, and adds the result to the visible list when the current screen shows that
 * conversation.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.system.SysApi;

class ImTextSendListener implements MessageSendAction {
    final MyImTextContentOnLongClickListener owner;

    ImTextSendListener(MyImTextContentOnLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void send(Conversation conversation, Message message) {
        TextMessage textMessage = (TextMessage) message;
        Phone phone = ContactApi.getPhone(conversation.getNumber());
        // Only the exact string "1" sets the flag; null or any other value leaves it false.
        boolean imCapNonRcs = "1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"));
        // A known non-RCS phone with the flag off is the only case that skips this plain send.
        if (phone == null || phone.isRcsUser() || imCapNonRcs) {
            Message sendText = conversation.sendText(textMessage.getBody());
            // Added only when the context is the messaging activity showing this conversation id;
            // a null result is not added.
            if ((this.owner.context instanceof ACT_MessagingBase) && sendText != null && sendText.getConversationId() == ((ACT_MessagingBase) this.owner.context).currentConversationId) {
                MessageListManager.addMessage(sendText);
            }
            return;
        }
        // Known non-RCS recipient: send the text as an IP message
        Intent intent = new Intent();
        intent.putExtra("isIpMessage", true);
        Message sendText2 = conversation.sendText(textMessage.getBody(), intent);
        if ((this.owner.context instanceof ACT_MessagingBase) && sendText2 != null && sendText2.getConversationId() == ((ACT_MessagingBase) this.owner.context).currentConversationId) {
            MessageListManager.addMessage(sendText2);
        }
    }
}
