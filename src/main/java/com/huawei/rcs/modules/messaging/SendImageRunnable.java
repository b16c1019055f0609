/*
 * Sends the viewer's current image through a Conversation, using the file name from
 * currentMessage, which must be an ImageMessage, and a preview path derived from that name.
 * currentMessage is read only when run executes.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.xs.widget.base.util.BitmapUtil;

class SendImageRunnable implements Runnable {
    final ACT_MessagingShowImage activity;
    private final Conversation conversation;

    SendImageRunnable(ACT_MessagingShowImage activity, Conversation conversation) {
        this.activity = activity;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        String fileName = ((ImageMessage) this.activity.currentMessage).getFileName();
        String previewPath = BitmapUtil.getPreviewBitmapPath(this.activity, fileName);
        this.conversation.sendImage(fileName, previewPath);
    }
}
