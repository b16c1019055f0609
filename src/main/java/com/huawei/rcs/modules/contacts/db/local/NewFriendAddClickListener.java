/*
 * Handles a new-friend row's add button: it switches the row's label and button and starts
 * AddNewFriendTask with a contact built from the new friend's number.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.ContactsNewFriends;

class NewFriendAddClickListener implements View.OnClickListener {
    
    final ADA_ContactsNewFriends adapter;
    private final NewFriendViewHolder holder;
    private final ContactsNewFriends newFriend;

    NewFriendAddClickListener(ADA_ContactsNewFriends adapter, NewFriendViewHolder holder, ContactsNewFriends newFriend) {
        this.adapter = adapter;
        this.holder = holder;
        this.newFriend = newFriend;
    }

    @Override
    public void onClick(View v) {
        // These visibility changes happen at once, before the background insert has any result.
        holder.addedLabel.setVisibility(View.GONE);
        holder.addButton.setVisibility(View.VISIBLE);
        // The name comes from the contact cache for this number and is used as the name, the name
        // column (phoneNumber) and the display name.
        String number = newFriend.getNumber();
        String name = ContactCache.getInstance().getName(number);
        ContactsItemInfo newContact = new ContactsItemInfo();
        newContact.setNumber(number);
        newContact.setName(name);
        newContact.setPhoneNumber(name);
        newContact.setDisplayName(name);
        // The insert runs in the background and updates this adapter when done; execute must be
        // called on the UI thread, where onClick runs.
        new AddNewFriendTask(adapter, newContact).execute();
    }
}
