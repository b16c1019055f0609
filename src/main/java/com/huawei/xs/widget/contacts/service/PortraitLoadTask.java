package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;
import android.os.Message;

/**
 * Loads one contact's real portrait off the main thread, caches it under the contact id and hands
 * it to the loader's handler.
 */
class PortraitLoadTask implements Runnable {

    private final XSContactPortraitLoader loader;
    private final Object person;

    PortraitLoadTask(XSContactPortraitLoader loader, Object person) {
        this.loader = loader;
        this.person = person;
    }

    @Override
    public void run() {
        Bitmap photo = loader.loadPhoto(loader.context, person);
        if (photo == null) {
            return;
        }
        long contactId = loader.getContactId(person);
        loader.cache.putBitmap(Long.toString(contactId), photo);
        Message msg = loader.handler.obtainMessage(1, photo);
        msg.getData().putLong("contact_id", contactId);
        loader.handler.sendMessage(msg);
    }
}
