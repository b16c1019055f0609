/*
 * Handles tab-change broadcasts for FRA_ContactsAll_Contacts: the contact tab calls
 * onContactTabSelected, and any other tab resets the list view.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContactsAllTabReceiver extends BroadcastReceiver {

    final FRA_ContactsAll_Contacts fragment;

    ContactsAllTabReceiver(FRA_ContactsAll_Contacts ownerFragment) {
        fragment = ownerFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String curTabId = intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID");
        // Comparing from the literal copes with a missing extra; a null tab id falls into the
        // reset branch.
        if ("CONTACT_TAB_ID".equals(curTabId)) {
            fragment.onContactTabSelected();
        } else {
            fragment.listView.reset();
        }
    }
}
