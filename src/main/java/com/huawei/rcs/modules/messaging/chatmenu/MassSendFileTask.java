/*
 * Copies the owner's file and writes the new path back to menuFunc.fileName. It then starts an
 * asynchronous send of that copy in the activity's conversation and opens the mass message log. No
 * returned message is checked here.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;

class MassSendFileTask implements Runnable
{
    final MassFileSendOwner owner;

    MassSendFileTask(MassFileSendOwner alias)
    {
        this.owner = alias;
    }

    @Override
	public void run() 
    {
        this.owner.menuFunc.fileName = MessageUtil.copyMessageFile(4, this.owner.menuFunc.fileName);
        this.owner.menuFunc.sendFileAsync(((ACT_MessagingBase)this.owner.menuFunc.context).conversation, this.owner.menuFunc.fileName);
        MassMessageHelper.openMassMessageLog(this.owner.menuFunc.context);
    }
}
