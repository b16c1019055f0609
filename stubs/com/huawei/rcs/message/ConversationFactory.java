/*
 * Stand-in for the vendor RCS SDK's conversation factory (com.huawei.rcs.message.ConversationFactory)
 * building GroupConversation objects from the stand-in's store.
 */
package com.huawei.rcs.message;

public class ConversationFactory {
    public static GroupConversation createGroupConversation(long threadId, Message lastMessage) {
        Conversation conversation = MessageManager.getInstance().loadThread(threadId);
        if (!(conversation instanceof GroupConversation)) {
            return null;
        }
        if (lastMessage != null) {
            conversation.lastMessage = lastMessage;
        }
        return (GroupConversation) conversation;
    }

    /** The group conversation of the message with this key. */
    public static GroupConversation getGroupConversationByKeyId(long messageKeyId) {
        return createGroupConversation(MessageManager.getConversationIdByMsgId(messageKeyId), null);
    }
}
