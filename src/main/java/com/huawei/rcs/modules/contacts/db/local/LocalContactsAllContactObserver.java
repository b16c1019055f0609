/*
 * Content observer that updates the fragment's new-friends badge on every change notification,
 * whatever selfChange is, with the handler passed to the constructor.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.database.ContentObserver;
import android.os.Handler;

class LocalContactsAllContactObserver extends ContentObserver {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllContactObserver(FRA_LocalContactsAll ownerFragment, Handler handler) {
        super(handler);
        fragment2 = ownerFragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        fragment2.updateNewFriendsBadge();
    }
}
