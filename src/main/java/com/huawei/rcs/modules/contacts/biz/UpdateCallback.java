/*
 * Notified when an update starts and then with the updated item.
 */
package com.huawei.rcs.modules.contacts.biz;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

public interface UpdateCallback {
	void onStart();

	void onUpdated(ContactsItemInfo item);
}
