/*
 * Sends the image held by the show-image screen into the given MessageConversation. It uses the
 * ImageMessage's file name and a thumbnail path that AppBaseConfig derives from that name.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Context;

import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.widget.base.util.AppBaseConfig;

class SendImageTask implements Runnable
{
    final ACT_MessagingShowImage image;
    private final MessageConversation conversation;

    SendImageTask(ACT_MessagingShowImage act_messagingshowimage, MessageConversation messageconversation)
    {
        image = act_messagingshowimage;
        conversation = messageconversation;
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
