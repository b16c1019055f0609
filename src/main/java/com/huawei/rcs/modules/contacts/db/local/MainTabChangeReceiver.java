/*
 * Receives main tab changes broadcast locally to FRA_LocalContactsAll. Selecting any tab other
 * than contacts, or sending no tab id, resets the contacts list. Selecting the contacts tab hides
 * the team and group entrances again.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainTabChangeReceiver extends BroadcastReceiver {
    final FRA_LocalContactsAll fragment;

    MainTabChangeReceiver(final FRA_LocalContactsAll fra_LocalContactsAll) {
        super();
        fragment = fra_LocalContactsAll;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String tabId = intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID");
        if (!"CONTACT_TAB_ID".equals(tabId)) {
            fragment.contactsList.reset();
        } else {
            fragment.hideTeamEntries();
        }
    }
}
