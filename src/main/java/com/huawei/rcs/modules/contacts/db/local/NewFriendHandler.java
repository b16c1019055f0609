/*
 * Handler for FRA_ContactsNewFriend that refreshes its list on message code 100 and ignores every
 * other code.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.os.Handler;
import android.os.Message;

class NewFriendHandler extends Handler {

    final FRA_ContactsNewFriend fragment;

    NewFriendHandler(FRA_ContactsNewFriend ownerFragment) {
        fragment = ownerFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // contact list refresh request
            case 100:
                // isAdded keeps the refresh from running on a fragment that is not attached to an
                // activity.
                if (fragment.isAdded() ) {
                    fragment.refreshList();
                }
                break;
            default:
                break;
        }
    }
}
