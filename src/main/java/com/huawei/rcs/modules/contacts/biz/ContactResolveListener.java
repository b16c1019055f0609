package com.huawei.rcs.modules.contacts.biz;

public interface ContactResolveListener {
	void onContactResolved(String contactName, String sortKey);
}
