/*
 * Broadcast receiver that reacts to any intent it receives, whatever its action, by calling the
 * owning local-contacts fragment's onResume to reload it.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ContactsQueryReceiver extends BroadcastReceiver {

    final FRA_LocalContactsAll owner;

    ContactsQueryReceiver(FRA_LocalContactsAll owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.onResume();
    }

}
