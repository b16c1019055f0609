/*
 * Opens the contact selection screen through ContactSelectRouter from the fragment's host
 * activity, passing null as the second argument.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.contacts.ContactSelectRouter;

class ContactsAllSearchClick implements View.OnClickListener {

    final FRA_ContactsAll_Contacts fragment2;

    ContactsAllSearchClick(FRA_ContactsAll_Contacts ownerFragment) {
        fragment2 = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        ContactSelectRouter.open(fragment2.getActivity(), null);
    }
}
