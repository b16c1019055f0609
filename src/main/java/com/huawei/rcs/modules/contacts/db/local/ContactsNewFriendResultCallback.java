/*
 * Copies the key_enable_touch boolean from a received intent into ACT_ContactsNewFriend's
 * enableTouch.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentCallback;

class ContactsNewFriendResultCallback implements IntentCallback {

    final ACT_ContactsNewFriend activity;

    ContactsNewFriendResultCallback(ACT_ContactsNewFriend ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onIntentReceived(Intent intent) {
        // If the extra is absent, touch defaults to enabled.
        activity.enableTouch = intent.getBooleanExtra("key_enable_touch", true);
    }
}
