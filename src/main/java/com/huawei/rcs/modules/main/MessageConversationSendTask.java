/*
 * Sends the shared content to one contact's conversation, which the handler found by number; runs
 * as a task on the handler's executor. Text is sent when shareType is 2. For other types, each
 * shared URI becomes a file path, is copied into the sending folder, then is sent as an image for
 * 0 or a video for 1.
 */
package com.huawei.rcs.modules.main;

import android.net.Uri;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.xs.widget.base.util.BitmapUtil;

class MessageConversationSendTask implements Runnable
{
    private final MessageConversation conversation;

    final ContactSelectionHandler handler;

    MessageConversationSendTask(ContactSelectionHandler handler, MessageConversation conversation)
    {
        this.handler = handler;
        this.conversation = conversation;
    }

    @Override
    public void run()
    {
        String sendImgPath;
        if (handler.beginActivity.shareType == 2)
        {
            // shareText is read when the task runs, not when it was queued, so it reflects the
            // activity's value at that moment.
            conversation.sendText(handler.beginActivity.shareText);
        }
        else
        {
            if (null != handler.beginActivity.shareUris)
            {
                for (Uri mediaUri : handler.beginActivity.shareUris)
                {
                    sendImgPath = BitmapUtil.copyImageToSendingFolder(handler.beginActivity,
                            handler.beginActivity.getImagePathFromUri(mediaUri));
                    // A failed copy comes back as this marker instead of a path. It is logged and
                    // only that URI is skipped.
                    if ("compress_image_failed".equals(sendImgPath))
                    {
                        LogApi.e(ACT_MainBegin.tag, "compressTransferImage---Exception + mediaUri" + mediaUri);
                    }
                    else
                    {
                        if (handler.beginActivity.shareType == 0)
                        {
                            conversation.sendImage(sendImgPath);
                        }
                        else if (handler.beginActivity.shareType == 1)
                        {
                            conversation.sendVideo(sendImgPath);
                        }
                    }
                }
            }
        }
    }
};
