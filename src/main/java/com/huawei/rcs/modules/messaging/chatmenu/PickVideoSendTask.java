/*
 * Sends the video picked by MenuFuncPickVideo. It copies the file at the owner's pickedPath,
 * stores the copy path back there and sends it in the activity's conversation. On success it marks
 * the message in analytics and adds it to the message list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class PickVideoSendTask implements Runnable
{
    final MenuFuncPickVideo owner;
    
    PickVideoSendTask(MenuFuncPickVideo alias)
    {
        this.owner = alias;
    }

    @Override
    public void run()
    {
        this.owner.pickedPath = MessageUtil.copyMessageFile(7, this.owner.pickedPath);
        VideoMessage msg = ((ACT_MessagingBase)this.owner.context).conversation.sendVideo(this.owner.pickedPath);
        // A null message means no send came back; only a log line records it.
        if (msg == null)
        {
            LogApi.d(this.owner.logTag, "Send a picked video failed!");
        }else{
            LogApi.d(this.owner.logTag, "Send a picked video succeed!");
            AnalysisReporter.markImStart(msg);
            MessageListManager.addMessage(msg);
        }
    }
}
