/*
 * Sends the downloaded video from the download screen into the given MessageConversation. The
 * returned message is added to the message list only if it belongs to that conversation.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;

class SendVideoTask implements Runnable
{
    final ACT_MessagingDownloadImage image;
    private final MessageConversation conversation;

    SendVideoTask(ACT_MessagingDownloadImage act_messagingdownloadimage, MessageConversation messageconversation)
    {
        image = act_messagingdownloadimage;
        conversation = messageconversation;
    }

    public void run()
    {
        // The screen's downloaded message must be a VideoMessage, or this cast throws
        // ClassCastException.
        VideoMessage videomessage = (VideoMessage)image.downloadedMessage;
        String videoPath = videomessage.getFileName();
        Message message = conversation.sendVideo(videoPath);
        // A null result or a message from another conversation is not added to the list.
        if (message != null && message.getConversationId() == conversation.getKeyId())
            MessageListManager.addMessage(message);
    }
}
