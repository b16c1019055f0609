/*
 * Runs on the looper thread of the FileMessageLoader that created it and applies results posted by
 * ImageLoadTask to the views. Each message carries an Object array holding the key, the view, the
 * message type and the FileMessage. What 1 shows the cached bitmap. If that bitmap has since been
 * evicted or recycled, it calls bindImage again instead. After showing a bitmap it may drop the
 * cache entry, depending on direction and status. What 2 sets a placeholder chosen by the message
 * type.
 */
package com.huawei.xs.component.messaging.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;

class ImageLoadHandler extends Handler {
    final FileMessageLoader loader;

    ImageLoadHandler(FileMessageLoader loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        // The layout is fixed by ImageLoadTask: index 0 is the key, 1 the view, 2 the boxed type,
        // and 3 the FileMessage.
        Object[] objects = (Object[]) msg.obj;
        String key = (String) objects[0];
        View mview = null;

        // A view that is neither an ImageView nor a TextView, including null, ends handling here
        // without touching the cache.
        if (objects[1] instanceof ImageView) {
            mview = (ImageView) objects[1];
        } else if (objects[1] instanceof TextView) {
            mview = (TextView) objects[1];
        } else {
            LogApi.i("FileMessageLoader",
                    "The view is null, neither instance of imageview nor textview, then return");
            return;
        }
        final View view = mview;
        Integer fileMsgType = (Integer) objects[2];
        // The cache is read when the message is delivered, not when it was posted, because the
        // entry can be evicted or recycled in between.
        Bitmap bmp = loader.bitmapCache.getBitmap(key);
        FileMessage message = null;
        switch (msg.what) {

            case 1:
                LogApi.d("FileMessageLoader", "handleMessage WHAT_LOAD_MESAGE_IMAGE_OK: " + key);
                if ((null == bmp) || (bmp.isRecycled())) {
                    message = (FileMessage) objects[3];
                    // bindImage looks the key up again and, on a miss, queues a new load task.
                    loader.bindImage((ImageView) view, message);
                    break;
                }

                LogApi.d("FileMessageLoader",
                        "handleMessage WHAT_LOAD_MESAGE_IMAGE_OK setImageBitmap bitmap.isRecycled()"
                                + bmp.isRecycled());
                ImageView imageView = (ImageView) view;
                imageView.setImageBitmap(bmp);
                message = (FileMessage) objects[3];
                LogApi.d("FileMessageLoader", "message status = " + message.getStatus());
                // A received message with any status other than 4, and a sent message with any
                // status other than 16, 0 or 8, loses its cache entry right after being shown. The
                // view keeps its bitmap, but the next bindImage loads it again.
                if (!(message.isSender()) && (message.getStatus() != 4)) {
                    LogApi.d("FileMessageLoader", "remove bitmap from memory when receive a image!");
                    loader.bitmapCache.removeBitmap(key);
                } else if (message.isSender()) {
                    int status = message.getStatus();
                    if ((status != 16) && (status != 0) && (status != 8)) {
                        LogApi.d("FileMessageLoader", "remove bitmap from memory when send a image!");
                        loader.bitmapCache.removeBitmap(key);
                    }
                }
                break;
            case 2:
                LogApi.d("FileMessageLoader", "handleMessage WHAT_LOAD_MESAGE_IMAGE_FAIL: " + key);
                int defaultRes;
                // Type 5 picks the same placeholder that loadImageAsync uses for that type.
                if (fileMsgType.intValue() == 5) {
                    defaultRes = FileMessageLoader.fileTypeImageRes;
                } else {
                    defaultRes = FileMessageLoader.defaultImageRes;
                }

                ((ImageView) view).setImageResource(defaultRes);
                break;
        }

    }

}
