package com.huawei.rcs.modules.contacts.biz;

/**
 * A {@link DBContactObserver} of a screen that adds contacts.
 */
public interface ContactInsertListener extends DBContactObserver {
}
