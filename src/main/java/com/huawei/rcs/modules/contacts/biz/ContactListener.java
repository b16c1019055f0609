package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * Told by {@link AddContactTask} when it starts and when the contact has been added.
 */
public interface ContactListener {

    void onReset();

    void onContactBound(ContactsItemInfo contact);
}
