/*
 * Sends a file together with its preview in a conversation, then posts any sent message to the
 * activity's handler. SentMessageNotifyTask then records that message and lists it on that
 * handler's thread. Nothing is sent when no preview file is found for the path after the copy
 * step.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;

class FilePreviewSendTask implements Runnable
{
    final MenuFuncFile owner;
    private final String filePath;
    private final Conversation conversation;

    FilePreviewSendTask(MenuFuncFile owner, String filePath, Conversation conversation)
    {
        this.owner = owner;
        this.filePath = filePath;
        this.conversation = conversation;
    }

    @Override
    public void run()
    {
        // The copy runs before the existence check, which tests the preview path derived from
        // filePath.
        MessageUtil.copyPreviewToSdCard(this.owner.context);
        boolean isPreviewExists = MessageUtil.previewFileExists(this.filePath);
        LogApi.d(this.owner.tag, "sendFileOnPreviewNotExists() isPreviewExists = " + isPreviewExists);
        if (isPreviewExists)
        {
            FileMessage msg = conversation.sendFile(this.filePath, MessageUtil.getPreviewPath(this.filePath));
            // A null result means no message came back, so nothing is posted.
            if (msg != null)
            {
                ((ACT_MessagingBase)this.owner.context).handler.post(new SentMessageNotifyTask(this, msg));
            }
        }
    }
}
