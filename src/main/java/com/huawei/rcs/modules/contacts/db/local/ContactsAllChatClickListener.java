/*
 * Opens a chat with the fragment's service number when clicked.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.messaging.ACT_MessagingChat;

class ContactsAllChatClickListener implements View.OnClickListener {

    final FRA_ContactsAll_Contacts fragment;

    ContactsAllChatClickListener(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        // Without a service number the click is ignored, as there is no address to start the chat
        // with.
        if (null != fragment.servicesNumber) {
            ACT_MessagingChat
                    .startChat(fragment.context, fragment.servicesNumber);
        }
    }

}
