/*
 * Empty interface with no members; LocalContactsAllOwner implements it.
 */
package com.huawei.rcs.modules.contacts.db.local;

public interface LocalContactsTag {
}
