package com.huawei.xs.widget.base.service;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Portrait cache of ContactCache, bounded by the total byte count of its bitmaps.
 */
class BitmapLruCache extends LruCache {

    final ContactCache owner;

    BitmapLruCache(ContactCache owner, int size) {
        super(size);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        Bitmap bitmap = (Bitmap) value;
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
