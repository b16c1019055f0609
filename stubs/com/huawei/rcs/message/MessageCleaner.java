/*
 * Stand-in for the vendor RCS SDK's conversation cleaner (com.huawei.rcs.message.MessageCleaner).
 */
package com.huawei.rcs.message;

public class MessageCleaner {
    /** Deletes the thread with its messages and members. */
    public static void clearConversation(int type, long threadId) {
        MessageManager.getInstance().deleteThread(threadId);
    }
}
