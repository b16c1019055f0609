/*
 * Sends the shared content to one group conversation and runs on the handler's executor. When
 * shareType is 2 it sends the shared text. Otherwise it resolves each shared URI to a path, copies
 * the file into the sending folder, and sends it as an image for shareType 0 or as a video for 1.
 */
package com.huawei.rcs.modules.main;

import android.net.Uri;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.xs.widget.base.util.BitmapUtil;

class ConversationSendTask implements Runnable
{
    private final Conversation conversation;

    final ContactSelectionHandler handler;

    ConversationSendTask(ContactSelectionHandler handler, Conversation conversation)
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
            conversation.sendText(handler.beginActivity.shareText);
        }
        else
        {
            // If the share type is not text and the URIs are null, nothing is sent.
            if (null != handler.beginActivity.shareUris)
            {
                for (Uri mediaUri : handler.beginActivity.shareUris)
                {
                    sendImgPath = BitmapUtil.copyImageToSendingFolder(handler.beginActivity,
                            handler.beginActivity.getImagePathFromUri(mediaUri));
                    // The copy helper returns this marker string instead of a path when it fails.
                    // That URI is logged and skipped, and the loop goes on to the next one.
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
