/*
 * Sends the image held by the show-image screen into the given Conversation. It uses the file name
 * from the screen's ImageMessage and a thumbnail path that AppBaseConfig derives from that name.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Context;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.xs.widget.base.util.AppBaseConfig;

class SendImageConversationTask implements Runnable
{
    final ACT_MessagingShowImage image;
    private final Conversation conversation;

    SendImageConversationTask(ACT_MessagingShowImage act_messagingshowimage, Conversation conversation1)
    {
        image = act_messagingshowimage;
        conversation = conversation1;
    }

    public void run()
    {
        // The screen's message must be an ImageMessage, or this cast throws ClassCastException.
        ImageMessage imagemessage = (ImageMessage)image.message;
        String imageName = imagemessage.getFileName();
        String s1 = AppBaseConfig.getThumbnailPath((Context) image, imageName);
        conversation.sendImage(imageName, s1);
    }
}
