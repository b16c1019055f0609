/*
 * Loads the picked image for the select screen. It copies the original file into the sending
 * folder, decodes it scaled to the screen size and rotates it by its EXIF orientation. It then
 * shows the image and tells the activity it is ready.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Context;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.BitmapUtil;
import com.huawei.xs.widget.base.util.ToastHolder;

class ImageSelectLoader implements Runnable {
    final ACT_MessagingSelectImageView activity;

    ImageSelectLoader(ACT_MessagingSelectImageView activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.sendingImagePath = BitmapUtil.copyImageToSendingFolder(this.activity, this.activity.imagePath);
        this.activity.bitmap = BitmapUtil.resizeImageByScreen(this.activity.imagePath, this.activity.screenWidth, this.activity.screenHeight);
        this.activity.bitmap = BitmapUtil.rotateBitmapByExif(this.activity.bitmap, this.activity.imagePath);
        // A null bitmap here ends the screen with a failure toast, so onImageLoaded is reached
        // only with a decoded image.
        if (this.activity.bitmap == null) {
            ToastHolder.show((Context) this.activity, R.string.str_messaging_take_photo_show_get_iamge_failed_013_002);
            this.activity.finish();
            return;
        }
        this.activity.imageView.setImageBitmap(this.activity.bitmap);
        this.activity.onImageLoaded();
        LogApi.d(ACT_MessagingSelectImageView.TAG, "imagePath = " + this.activity.imagePath);
    }
}
