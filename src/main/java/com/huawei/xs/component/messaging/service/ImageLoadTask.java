/*
 * Worker task run on FileMessageLoader's pool for one message and one view. It decorates the
 * message's preview image and, when the result is usable, caches it, records the key and posts
 * what 1. Otherwise it posts what 2. For some combinations of direction and status it then builds
 * a second bitmap from the full image through getThumbnail. That bitmap replaces the cache entry
 * and what 1 is posted again, so the view can be updated twice.
 */
package com.huawei.xs.component.messaging.service;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;

class ImageLoadTask implements Runnable {
    private final FileMessage message;

    private final String cacheKey;

    private final ImageView view;

    final FileMessageLoader loader;

    ImageLoadTask(FileMessageLoader loader, FileMessage message, String cacheKey, ImageView view) {
        this.loader = loader;
        this.message = message;
        this.cacheKey = cacheKey;
        this.view = view;
    }

    @Override
    public void run() {
        boolean isSender = message.isSender();
        Bitmap bmp = message.getPreviewImage();
        Bitmap decorated;

        if (isSender) {
            // Senders pass a round radius of 1 and receivers pass 0.
            decorated = loader.decorateBitmap(bmp, message, 1);
        } else {
            decorated = loader.decorateBitmap(bmp, message, 0);
        }

        // The same array is sent with both posts. The type is boxed to an Integer, which the
        // handler reads as fileMsgType.
        Object[] data = new Object[] { cacheKey, view, message.getType(), message };

        if ((null == decorated) || (decorated.isRecycled())) {
            LogApi.d("FileMessageLoader", "loadMessageBitmap thread load fail");
            loader.handler.obtainMessage(2, data).sendToTarget();
        } else {
            loader.bitmapCache.putBitmap(cacheKey, decorated);

            // Synchronizes on the same list that recycleAllBitmaps locks while it iterates.
            synchronized (loader.loadedKeys) {
                loader.loadedKeys.add(cacheKey);
            }

            LogApi.d("FileMessageLoader", "loadMessageBitmap thread load ok");
            loader.handler.obtainMessage(1, data)
                    .sendToTarget();
        }

        // Only reload from the full image file when the message state allows it
        if ((!(message.isSender())) && (message.getStatus() != 4)) {
            return;
        }

        // Sent messages with status 32, 64 or 128 also stop here. So the full-image pass runs only
        // for received messages with status 4 and for sent messages with any other status.
        if ((message.isSender()) && (message.getStatus() == 32)) {
            return;
        }

        if ((message.isSender()) && (message.getStatus() == 64)) {
            return;
        }

        if ((message.isSender()) && (message.getStatus() == 128)) {
            return;
        }

        Bitmap resetBitmap = loader.getThumbnail(message);

        Bitmap resetDecorated;
        if (isSender) {
            resetDecorated = loader.decorateBitmap(resetBitmap, message, 1);
        } else {
            // For a receiver, the radius depends on the shape of the preview result: near-square
            // gives 1, anything else gives 0.
            if (loader.isNearSquareOf(decorated)) {
                resetDecorated = loader.decorateBitmap(resetBitmap, message, 1);
            } else {
                resetDecorated = loader.decorateBitmap(resetBitmap, message, 0);
            }
        }

        // On failure the preview bitmap cached earlier stays in place and no second post is made.
        if ((null == resetDecorated) || (resetDecorated.isRecycled())) {
            return;
        }

        loader.bitmapCache.putBitmap(cacheKey, resetDecorated);
        LogApi.d("FileMessageLoader", "loadMessage resetBitmap thread load ok");
        loader.handler.obtainMessage(1, data).sendToTarget();
    }
}
