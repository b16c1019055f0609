package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.rcs.log.LogApi;

import java.util.Observable;
import java.util.Observer;

class NewFriendsLoadObserver implements Observer {
    final FRA_ContactsNewFriend friend;

    NewFriendsLoadObserver(final FRA_ContactsNewFriend fra_ContactsNewFriend) {
        friend = fra_ContactsNewFriend;
    }

    @Override
    public void update(final Observable o, final Object data) {

        // Message 100 is sent only while the fragment is resumed. A fragment that is not resumed
        // gets nothing.
        if (friend.isResumed()) {
            LogApi.i("FRA_ContactsNewFriend", "New Friends -> new friends load completed");
            friend.handler.sendEmptyMessage(100);
        }
    }
}
