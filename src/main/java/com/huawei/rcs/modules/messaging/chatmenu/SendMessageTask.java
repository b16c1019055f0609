/*
 * Copies the file named by the owner's menuFunc, writes the copy path back to its fileName and
 * sends that copy in the activity's conversation. When a message comes back, it is marked in
 * analytics and added to the message list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class SendMessageTask implements Runnable
{
    final FileSendOwner alias;
    
    SendMessageTask(FileSendOwner alias)
    {
        this.alias = alias;
    }

    @Override
	public void run() 
    {
        alias.menuFunc.fileName = MessageUtil.copyMessageFile(4, alias.menuFunc.fileName);
        Message msg = alias.menuFunc.sendFile(((ACT_MessagingBase)alias.menuFunc.context).conversation, alias.menuFunc.fileName);
		if (msg != null) 
        {
            AnalysisReporter.markImStart(msg);
			MessageListManager.addMessage(msg);
		}
    }
}
