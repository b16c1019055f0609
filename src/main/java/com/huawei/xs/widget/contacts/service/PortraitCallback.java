package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;

/**
 * Told by {@link XSContactPortraitLoader} when a contact's portrait has been loaded.
 */
public interface PortraitCallback {

    void onPortraitLoaded(long contactId, Bitmap portrait);
}
