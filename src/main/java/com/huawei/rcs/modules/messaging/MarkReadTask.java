/*
 * Marks the chat activity's current conversation as read each time it is run.
 */
package com.huawei.rcs.modules.messaging;

class MarkReadTask implements Runnable
{
    final ACT_MessagingChat chat;

    MarkReadTask(ACT_MessagingChat act_messagingchat)
    {
        chat = act_messagingchat;
    }

    public void run()
    {
        chat.conversation.read();
    }
}
