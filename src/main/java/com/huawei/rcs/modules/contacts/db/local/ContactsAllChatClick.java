/*
 * Opens a messaging chat with the fragment's servicesNumber when the view is clicked.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.messaging.ACT_MessagingChat;

class ContactsAllChatClick implements View.OnClickListener{

    final FRA_ContactsAll_Contacts fragment;

    ContactsAllChatClick(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // While servicesNumber is null the click is ignored, so no chat starts without a peer.
        if (fragment.servicesNumber != null){
            ACT_MessagingChat.startChat(fragment.context,fragment.servicesNumber);
        }
    }
}
