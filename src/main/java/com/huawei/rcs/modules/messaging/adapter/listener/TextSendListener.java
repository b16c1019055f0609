/*
 * Sends a text message for a conversation as a SendCallback, choosing how to send from the
 * recipient's contact record and a device-management setting. Both paths add the sent message to
 * MessageListManager only when the host's activity is an ACT_MessagingBase showing the same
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

class TextSendListener implements SendCallback {

    final MessagingHost host;

    TextSendListener(final MessagingHost host) {
        this.host = host;
    }

    @Override
    public void sendText(final Conversation conversation, final Message message) {
        final TextMessage textMessage = (TextMessage) message;
        final Phone contact = ContactApi.getPhone(conversation.getNumber());
        // Only the exact config value "1" counts as set; any other value, including null, leaves
        // it false.
        final boolean isRcsVersion = "1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"));
        // An unknown number, an RCS contact or the config flag each lead to a plain send. For
        // example, a known non-RCS contact with the flag unset takes the else branch, which sends
        // with an intent carrying isIpMessage set to true.
        if ((contact == null) || (contact.isRcsUser()) || isRcsVersion) {
            final Message m = conversation.sendText(textMessage.getBody());
            if (m != null && this.host.activity instanceof ACT_MessagingBase) {
                // Messages for another conversation are sent but not listed here.
                if (m.getConversationId() == ((ACT_MessagingBase) this.host.activity).conversationId) {
                    MessageListManager.addMessage(m);
                }
            }
        } else {
            final Intent intent = new Intent();
            intent.putExtra("isIpMessage", true);
            final Message m2 = conversation.sendText(textMessage.getBody(), intent);
            if (m2 != null && this.host.activity instanceof ACT_MessagingBase) {
                if (m2.getConversationId() == ((ACT_MessagingBase) this.host.activity).conversationId) {
                    MessageListManager.addMessage(m2);
                }
            }
        }
    }
}
