package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * Told when a contact insert starts and when it is done.
 */
public interface DBContactObserver {

    void onInsertStart();

    void onInsertComplete(ContactsItemInfo contact);
}
