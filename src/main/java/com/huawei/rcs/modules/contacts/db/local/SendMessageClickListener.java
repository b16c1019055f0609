/*
 * Opens a chat with the services number read in FRA_LocalContactsAll.loadArguments when the team
 * entrance is tapped. A null number makes the tap do nothing.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.messaging.ACT_MessagingChat;

class SendMessageClickListener implements View.OnClickListener {
    final FRA_LocalContactsAll fragment;

    SendMessageClickListener(final FRA_LocalContactsAll fra_LocalContactsAll) {
        fragment = fra_LocalContactsAll;
    }

    @Override
    public void onClick(final View v) {
        if (fragment.servicesNumber != null) {
            ACT_MessagingChat.startChat(fragment.context, fragment.servicesNumber);
        }
    }
}
