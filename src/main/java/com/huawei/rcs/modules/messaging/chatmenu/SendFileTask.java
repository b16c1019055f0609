/*
 * Sends one file path on the conversation it was given. This runs off the UI thread and marks the
 * message's start time for analytics when sending returns a message.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 * Sends one file of the mass chat on its own thread.
 */
class SendFileTask implements Runnable
{
    final MenuFuncMassSendFile owner;
    private final String path;
    private final Conversation conversation;

    SendFileTask(MenuFuncMassSendFile owner, String path, Conversation conversation)
    {
        this.owner = owner;
        this.path = path;
        this.conversation = conversation;
    }

    @Override
    public void run()
    {
        // A null result means no message was created, and in that case no analytics mark is made.
        FileMessage msg = conversation.sendFile(path);
        if (msg != null)
        {
            AnalysisReporter.markImStart(msg);
        }
    }
}
