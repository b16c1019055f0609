/*
 * Holds an FRA_LocalContactsAll and implements the empty LocalContactsTag interface.
 */
package com.huawei.rcs.modules.contacts.db.local;

class LocalContactsAllOwner implements LocalContactsTag {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllOwner(FRA_LocalContactsAll ownerFragment) {
        fragment2 = ownerFragment;
    }
}
