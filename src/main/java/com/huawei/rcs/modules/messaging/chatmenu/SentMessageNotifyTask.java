/*
 * FilePreviewSendTask posts this task after a file with preview is sent. It marks the message in
 * analytics and adds it to the message list on the thread of the handler it was posted to.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class SentMessageNotifyTask implements Runnable
{
    final FilePreviewSendTask owner;
    private final Message message;

    SentMessageNotifyTask(FilePreviewSendTask owner, Message msg)
    {
        this.owner = owner;
        this.message = msg;
    }

    @Override
    public void run()
    {
        AnalysisReporter.markImStart(this.message);
        MessageListManager.addMessage(this.message);
    }
}
