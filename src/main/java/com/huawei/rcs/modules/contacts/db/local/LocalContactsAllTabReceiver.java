/*
 * Handles tab-change broadcasts for FRA_LocalContactsAll: the contact tab hides secretary entries,
 * and any other tab resets the list view.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LocalContactsAllTabReceiver extends BroadcastReceiver {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllTabReceiver(FRA_LocalContactsAll ownerFragment) {
        fragment2 = ownerFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String curTabId = intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID");
        // A missing tab extra gives null, which fails the literal comparison and resets the list.
        if ("CONTACT_TAB_ID".equals(curTabId)) {
            fragment2.hideSecretaryEntries();
        } else {
            fragment2.listView2.reset();
        }
    }
}
