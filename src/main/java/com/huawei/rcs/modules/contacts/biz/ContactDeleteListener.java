package com.huawei.rcs.modules.contacts.biz;

/**
 * A {@link DBContactListener} of a screen that deletes contacts.
 */
public interface ContactDeleteListener extends DBContactListener {
}
