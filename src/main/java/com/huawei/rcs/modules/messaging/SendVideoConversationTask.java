/*
 * Sends the video held by the download screen into the given Conversation by its file name. The
 * sent message is added to the shown list only when it belongs to that conversation.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;

class SendVideoConversationTask implements Runnable
{
    final ACT_MessagingDownloadImage image;
    private final Conversation conversation;

    SendVideoConversationTask(ACT_MessagingDownloadImage act_messagingdownloadimage, Conversation conversation1)
    {
        image = act_messagingdownloadimage;
        conversation = conversation1;
    }

    public void run()
    {
        VideoMessage videomessage = (VideoMessage)image.downloadedMessage;
        String videoPath = videomessage.getFileName();
        Message message = conversation.sendVideo(videoPath);
        // A null result adds nothing, and a message whose conversation id differs from this
        // conversation's key id is sent but not listed.
        if (message != null && message.getConversationId() == conversation.getKeyId())
            MessageListManager.addMessage(message);
    }
}
