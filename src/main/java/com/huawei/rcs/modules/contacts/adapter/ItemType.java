/*
 * Row kinds; OTHER is the adapter's starting type and has no layout.
 */
package com.huawei.rcs.modules.contacts.adapter;

enum ItemType {
	GROUP,
	CONTACT,
	STRANGER,
	OTHER;
}
