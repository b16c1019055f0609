/*
 * Stand-in for the vendor RCS SDK's one-to-one conversation
 * (com.huawei.rcs.message.MessageConversation), keyed by the peer's number.
 */
package com.huawei.rcs.message;

import java.util.List;

public class MessageConversation extends Conversation {
    private static final long serialVersionUID = 1L;

    MessageConversation() {
        conversationType = 1;
    }

    /** The conversation with this number, created (empty) when there is none yet. */
    public static MessageConversation getConversationByNumber(String number) {
        if (number == null || number.length() == 0) {
            return null;
        }
        return (MessageConversation) MessageManager.getInstance().getOrCreateThread(1, number);
    }

    /** Accepts the peer's chat session; the stand-in's sessions need no handshake. */
    public void accept() {
    }

    @Override
    public List getMembers() {
        return asList(address);
    }
}
