/*
 * Wraps a sent message so that marking it in analytics and adding it to the message list can run
 * later as one step.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class MessageNotifyTask implements Runnable
{
    final MessageSendOwner alias;
    private final Message message;

    MessageNotifyTask(MessageSendOwner alias, Message msg)
    {
        this.alias = alias;
        this.message = msg;
    }

    @Override
	public void run() 
    {
        AnalysisReporter.markImStart(this.message);
		MessageListManager.addMessage(this.message);
    }
}
