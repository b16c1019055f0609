package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Tells the loader's callback, on the main thread, that a portrait has been loaded.
 */
class PortraitHandler extends Handler {

    private final XSContactPortraitLoader loader;

    PortraitHandler(XSContactPortraitLoader loader) {
        super(Looper.getMainLooper());
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && loader.callback != null) {
            loader.callback.onPortraitLoaded(msg.getData().getLong("contact_id"), (Bitmap) msg.obj);
        }
    }
}
