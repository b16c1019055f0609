/*
 * Re-sends an existing message into a given conversation for the forward action that
 * MessageLongClickListener wires up. Type 3 messages go out as a location with the same
 * coordinates, title and subtitle. Type 1 messages that carry an accuracy param go out as text
 * with the same body and location params, through the owner's sendLocationText. The sent copy is
 * added to MessageListManager only when the owner's context is an ACT_MessagingBase whose
 * currentConversationId equals the copy's conversation id, so a forward into another chat does not
 * appear in the open list.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.LocationMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.TextMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.modules.messaging.media.MessageUtil;

class ConversationSendListener implements MessageSendAction {
    final MessageLongClickListener owner;

    ConversationSendListener(MessageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void send(Conversation conversation, Message originMessage) {
        if (3 == originMessage.getType()) {

            LocationMessage locationMessage = (LocationMessage) originMessage;
            Message responseMessage = conversation.sendLocation(locationMessage.getLatitude(),
                    locationMessage.getLongitude(), locationMessage.getTitle(), locationMessage.getSubTitle());
            if (responseMessage != null && owner.context instanceof ACT_MessagingBase) {

                if (responseMessage.getConversationId() == ((ACT_MessagingBase) owner.context).currentConversationId) {
                    MessageListManager.addMessage(responseMessage);
                }
            }
        } else if (1 == originMessage.getType()) {
            // A type 1 message without the accuracy param sends nothing, and so does any type
            // other than 1 or 3.
            if (MessageUtil.hasAccuracyParam(originMessage)) {
                String message = ((TextMessage) originMessage).getBody();
                String accuracy = ((TextMessage) originMessage).getTextParam("accuracy");
                String latitude = ((TextMessage) originMessage).getTextParam("latitude");
                String longitude = ((TextMessage) originMessage).getTextParam("longitude");
                Message responseMessage = owner.sendLocationText(conversation, accuracy, latitude, longitude, message);
                if (responseMessage != null && owner.context instanceof ACT_MessagingBase) {

                    if (responseMessage.getConversationId() == ((ACT_MessagingBase) owner.context).currentConversationId) {
                        MessageListManager.addMessage(responseMessage);
                    }
                }
            }
        }
    }

}
