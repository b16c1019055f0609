/*
 * Notified before a contact update starts and again, with the contact, when it finishes.
 */
package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

public interface BindListener {
    
    void onStart();
    
    void onFinish(ContactsItemInfo contact);
}
