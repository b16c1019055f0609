/*
 * Connects the contact list's choose events to the fragment. A direct selection closes the list
 * popup and searches at once. A request with several choices opens a pop window at the bottom, and
 * its pick goes through ContactsAllChooseResultListener with the same index.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.Gravity;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.contacts.adapter.ContactsChooseListener;

class ContactsAllChooseCallback implements ContactsChooseListener {

    final FRA_ContactsAll_Contacts fragment;

    ContactsAllChooseCallback(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(String name, int index) {
        fragment.contactListView.dismissPopup();
        FRA_ContactsAll_Contacts.searchContacts(fragment, name, index);
    }

    @Override
    public void onChoicesRequested(String[] choices, int index) {
        XSWChoosePopWindow chooseDialog = new XSWChoosePopWindow(fragment.context, choices, index);
        chooseDialog.showAtLocation(fragment.contactListView, Gravity.BOTTOM, 0, 0);
        chooseDialog.setOnChooseResultListener(new ContactsAllChooseResultListener(this, index));
    }
}
