package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * Told when a contact delete starts and when it is done.
 */
public interface DBContactListener {

    void onDeleteStart();

    void onDeleteComplete(ContactsItemInfo contact);
}
