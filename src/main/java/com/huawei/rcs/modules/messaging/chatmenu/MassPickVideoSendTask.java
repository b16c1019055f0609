/*
 * Copies the owner's video file and sends the copy in the activity's conversation. When a message
 * comes back, it opens the mass message log and marks the message in analytics.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class MassPickVideoSendTask implements Runnable
{
    final MenuFuncMassPickVideo owner;
    
    MassPickVideoSendTask(MenuFuncMassPickVideo alias)
    {
        this.owner = alias;
    }

    @Override
    public void run()
    {
        // The copy path replaces owner.fileName, so the send and any later read of the owner use
        // the copy.
        owner.fileName = MessageUtil.copyMessageFile(7, owner.fileName);
        VideoMessage videoMessage = ((ACT_MessagingBase)owner.context).conversation.sendVideo(owner.fileName);
        if (videoMessage != null) 
        {
            MassMessageHelper.openMassMessageLog(owner.context);
            AnalysisReporter.markImStart(videoMessage);
        }
    }
}
