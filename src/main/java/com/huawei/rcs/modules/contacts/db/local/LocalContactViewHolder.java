/*
 * Phone list view holder that also keeps its ADA_ContactsLocal adapter in a field typed to that
 * class.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.rcs.modules.contacts.adapter.PhoneViewHolder;

public class LocalContactViewHolder extends PhoneViewHolder {

    final ADA_ContactsLocal adapter2;

    public LocalContactViewHolder(ADA_ContactsLocal ownerAdapter) {

        super(ownerAdapter);
        adapter2 = ownerAdapter;
    }
}
