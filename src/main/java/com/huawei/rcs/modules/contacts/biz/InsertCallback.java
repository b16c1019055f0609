/*
 * Notified when an insert starts and then with the inserted item.
 */
package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

public interface InsertCallback {
	void onStart();

	void onInserted(ContactsItemInfo item);
}
