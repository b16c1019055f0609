/*
 * Watches the new friends content URI for FRA_LocalContactsAll, which registers and unregisters
 * this observer. Each change is logged and refreshes the new friends badge on the thread of the
 * handler it was given.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.database.ContentObserver;
import android.os.Handler;

import com.huawei.rcs.log.LogApi;

class NewFriendsContentObserver extends ContentObserver {
    final FRA_LocalContactsAll fragment;

    NewFriendsContentObserver(final FRA_LocalContactsAll fra_LocalContactsAll, final Handler handler) {
        super(handler);
        fragment = fra_LocalContactsAll;
    }

    @Override
    public void onChange(final boolean selfChange) {
        LogApi.i("FRA_MainContacts", "New Friends -> FRA_LocalContactsAll newFriendsObserver onChange");
        fragment.refreshNewFriendsBadge();
    }
}
