package com.huawei.xs.widget.messaging.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows loaded portraits (message 3) and names (message 4) on the main thread; obj is
 * {number, view}. A name goes only to a view still showing that number.
 */
class PhotoUpdateHandler extends Handler {
    final XSNameAndHeadImageSetter setter;

    PhotoUpdateHandler(XSNameAndHeadImageSetter setter) {
        super(Looper.getMainLooper());
        this.setter = setter;
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] obj = (Object[]) msg.obj;
        String number = (String) obj[0];
        switch (msg.what) {
            case 3:
                Bitmap photo = setter.contactCache.getBitmap(number);
                if (photo != null && !photo.isRecycled()) {
                    ((ImageView) obj[1]).setImageBitmap(photo);
                }
                break;
            case 4:
                TextView container = (TextView) obj[1];
                if (number.equals(container.getTag())) {
                    container.setText(setter.contactCache.getName(number));
                }
                break;
            default:
                break;
        }
    }
}
