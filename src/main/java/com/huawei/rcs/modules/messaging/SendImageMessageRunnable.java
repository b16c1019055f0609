/*
 * Sends the image viewer's current image through a MessageConversation. The file name comes from
 * currentMessage, which must be an ImageMessage, and the preview path is derived from that name.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.widget.base.util.BitmapUtil;

class SendImageMessageRunnable implements Runnable {
    final ACT_MessagingShowImage activity;
    private final MessageConversation messageConversation;

    SendImageMessageRunnable(ACT_MessagingShowImage activity, MessageConversation messageConversation) {
        this.activity = activity;
        this.messageConversation = messageConversation;
    }

    @Override
    public void run() {
        // currentMessage is read when run executes, not when the runnable is created.
        String fileName = ((ImageMessage) this.activity.currentMessage).getFileName();
        String previewPath = BitmapUtil.getPreviewBitmapPath(this.activity, fileName);
        this.messageConversation.sendImage(fileName, previewPath);
    }
}
