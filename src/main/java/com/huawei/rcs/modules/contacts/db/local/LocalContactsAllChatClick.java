/*
 * Starts a messaging chat with FRA_LocalContactsAll's servicesNumber on click.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.messaging.ACT_MessagingChat;

class LocalContactsAllChatClick implements View.OnClickListener {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllChatClick(FRA_LocalContactsAll ownerFragment) {
        fragment2 = ownerFragment;
    }

    @Override
    public void onClick(View v) {

        // No chat starts while servicesNumber is null.
        if (fragment2.servicesNumber != null) {
            ACT_MessagingChat.startChat(fragment2.context, fragment2.servicesNumber);
        }
    }
}
