/*
 * Stand-in for the vendor RCS SDK's custom conversation entry
 * (com.huawei.rcs.message.CustomConversation): the conversation list's "mass messages" row that
 * MessagingApi.insertCustomConversation adds.
 */
package com.huawei.rcs.message;

public class CustomConversation extends Conversation {
    private static final long serialVersionUID = 1L;

    CustomConversation() {
        conversationType = 4;
    }
}
