/*
 * Adds a new-friend entry as a local contact on click: switches the row from its status view to
 * the add button, builds a ContactsItemInfo from the entity's remark and matching Phone, and runs
 * NewFriendAddTask.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.ContactsNewFriends;

class NewFriendAddClick implements View.OnClickListener {

    final ADA_ContactsNewFriends adapter;
    private final ContactsNewFriends entity;
    private final NewFriendViewHolder holder;

    NewFriendAddClick(ADA_ContactsNewFriends ownerAdapter, NewFriendViewHolder ownerHolder, ContactsNewFriends ownerEntity) {
        adapter = ownerAdapter;
        holder = ownerHolder;
        entity = ownerEntity;
    }

    @Override
    public void onClick(View arg0) {
        holder.statusView.setVisibility(View.GONE);
        holder.addButton.setVisibility(View.VISIBLE);
        
        // The remark is used as the number: it looks up the Phone and becomes the contact's
        // numbers.
        String number = entity.getRemark();
        Phone phone = ContactApi.getPhone(number);
        ContactsItemInfo contactInfo = new ContactsItemInfo();
        contactInfo.setNumbers(number);
        // The Phone's display name fills both the phone-number field and the sort key.
        contactInfo.setPhoneNumber(phone.getDisplayname());
        contactInfo.setSortKey(phone.getDisplayname());

        new NewFriendAddTask(adapter, contactInfo).execute();
    }

}
