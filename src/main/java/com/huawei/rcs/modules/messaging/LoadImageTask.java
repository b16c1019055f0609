/*
 * Loads the image picked on the image selection screen. It reads the image info, decodes the image
 * within the screen's maximum width and height, and adjusts it, then either shows it or closes the
 * screen.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Context;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.AppBaseConfig;
import com.huawei.xs.widget.base.util.ToastUtil;

class LoadImageTask implements Runnable
{
    final ACT_MessagingSelectImageView view;

    LoadImageTask(ACT_MessagingSelectImageView act_messagingselectimageview)
    {
        view = act_messagingselectimageview;
    }

    public void run()
    {
        view.imageInfo = AppBaseConfig.getImageInfo(view, view.imagePath);
        view.bitmap = AppBaseConfig.decodeBitmap(view.imagePath, view.maxWidth, view.maxHeight);
        view.bitmap = AppBaseConfig.adjustBitmap(view.bitmap, view.imagePath);
        // The null check comes after the adjustment, so it tests the bitmap that adjustBitmap
        // returned. Without a bitmap the user sees a failure toast and the screen closes;
        // otherwise the bitmap is shown before onImageLoaded runs.
        if (view.bitmap == null)
        {
            ToastUtil.show((Context) view, R.string.str_messaging_take_photo_show_get_iamge_failed_013_002);
            view.finish();
            return;
        }else
        {
            view.imageView.setImageBitmap(view.bitmap);
            view.onImageLoaded();
            LogApi.d(ACT_MessagingSelectImageView.TAG, (new StringBuilder("imagePath = ")).append(view.imagePath).toString());
            return;
        }
    }
}
