/*
 * Receives an event described by a tag string and an action string.
 */
package com.huawei.rcs.modules.contacts.biz;

public interface ContactResolveListener {
	void dispatchEvent(String tag, String action);
}
