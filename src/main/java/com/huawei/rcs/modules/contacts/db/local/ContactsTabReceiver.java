/*
 * Follows tab switches. When the tab id extra is "CONTACT_TAB_ID", the fragment refreshes its
 * entrance visibility; for any other tab, or a missing extra, the contact list is reset.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContactsTabReceiver extends BroadcastReceiver {
    
    final FRA_ContactsAll_Contacts fragment;
    
    ContactsTabReceiver(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tabID = intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID");
        if (!"CONTACT_TAB_ID".equals(tabID)) {
            fragment.contactListView.reset();
        } else {
            fragment.updateEntranceVisibility();
        }
    }
}
