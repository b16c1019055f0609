package com.huawei.xs.widget.base.service;

/**
 * 缓存单例持有类.
 *
 */
class CacheHolder {

    /** 缓存实例. */
    protected static ContactCache instance = new ContactCache();
}
