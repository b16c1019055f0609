/*
 * Notified when a delete starts and then with the deleted item.
 */
package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

public interface DeleteCallback {
	void onStart();

	void onDeleted(ContactsItemInfo item);
}
