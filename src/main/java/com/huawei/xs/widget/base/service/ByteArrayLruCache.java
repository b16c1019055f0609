package com.huawei.xs.widget.base.service;

import android.support.v4.util.LruCache;

class ByteArrayLruCache extends LruCache {
    /**
     *拥有者
     * */
    final ContactCache owner;

    /**
     * 构造函数.
     *
     * @param owner 拥有者
     * @param size 尺寸
     */
    ByteArrayLruCache(ContactCache owner, int size) {

        super(size);
        this.owner = owner;
    }

    /**
     * 获取数据字节数.
     *
     * @param name 名称
     * @param data 数据
     * @return 字节数
     */
    protected int sizeOfBytes(String name, byte[] data) {
        // Each entry weighs its length in bytes, so the size limit is a total byte count rather
        // than an entry count.
        return data.length;
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        // The casts assume String keys and byte[] values, which are the only types
        // ContactCache.putBytes stores.
        return sizeOfBytes((String) key, (byte[]) value);
    }
}
