/*
 * Stand-in for the vendor RCS SDK's mass (broadcast) conversation
 * (com.huawei.rcs.message.MassConversation): one message sent to several recipients; each
 * recipient also gets it in his own one-to-one conversation.
 */
package com.huawei.rcs.message;

import java.util.List;

public class MassConversation extends Conversation {
    private static final long serialVersionUID = 1L;

    MassConversation() {
        conversationType = 3;
    }

    /** A new mass conversation to these numbers. */
    public static MassConversation create(List<String> numbers) {
        return MessageManager.getInstance().createMassThread(numbers);
    }

    @Override
    public List getMembers() {
        return GroupChatDao.getMembers(threadId);
    }
}
