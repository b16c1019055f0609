/*
 * When clicked, calls ContactActivityLauncher.startGroupSingle for the fragment's activity,
 * passing null as the second argument.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.contacts.ContactActivityLauncher;

class ContactsAllAddClickListener implements View.OnClickListener {
    
    final FRA_ContactsAll_Contacts fragment;
    
    ContactsAllAddClickListener(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ContactActivityLauncher.startGroupSingle(fragment.getActivity(), null);
    }
}
