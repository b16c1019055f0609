/*
 * Result handler for the image-select screen started by LatestPhotoHelper: on success it sends the
 * chosen image in the host activity's conversation and adds the new message to the visible list.
 * It keeps no state of its own and reads the host context and image path that LatestPhotoHelper
 * stored just before starting that screen.
 */
package com.huawei.rcs.modules.messaging.media;

import com.huawei.xs.widget.base.util.BitmapUtil;
import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.xs.widget.base.frame.ResultCallback;

class ImageSelectCallback implements ResultCallback {

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String thumbImageFilePath = LatestPhotoHelper.imageFilePath;
            // The preview path from BitmapUtil is passed as the second sendImage argument in both
            // branches; only the first argument depends on the compress flag.
            final String originImageFilePath = BitmapUtil.getPreviewBitmapPath(LatestPhotoHelper.hostContext,
                    LatestPhotoHelper.imageFilePath);

            final boolean needCompress = data.getBooleanExtra("need_compress_photo", false);
            ImageMessage message;
            if (needCompress) {
                thumbImageFilePath = BitmapUtil.copyImageToSendingFolder((Activity) LatestPhotoHelper.hostContext,
                        LatestPhotoHelper.imageFilePath);
                message = ((ACT_MessagingBase) LatestPhotoHelper.hostContext).conversation.sendImage(thumbImageFilePath,
                        originImageFilePath);
            } else {
                message = ((ACT_MessagingBase) LatestPhotoHelper.hostContext).conversation.sendImage(LatestPhotoHelper.imageFilePath,
                        originImageFilePath);
            }
            MessageListManager.addMessage(message);
        }
    }

}
