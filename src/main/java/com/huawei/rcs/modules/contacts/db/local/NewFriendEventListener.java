/*
 * Copies the key_enable_touch extra of each event into the new-friend screen's touchEnabled flag;
 * an event without the extra enables touch.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.XSEventListener;

class NewFriendEventListener implements XSEventListener {

    final ACT_ContactsNewFriend newFriend;

    NewFriendEventListener(ACT_ContactsNewFriend newFriend) {
        this.newFriend = newFriend;
    }

    @Override
    public void onXSEvent(Intent event) {
        newFriend.touchEnabled = event.getBooleanExtra("key_enable_touch", true);
    }
}
