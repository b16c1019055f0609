/*
 * Opens the contact selection screen through ContactSelectRouter from the fragment's host
 * activity, with null as the second argument.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.contacts.ContactSelectRouter;

class LocalContactsAllHeaderClick implements View.OnClickListener {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllHeaderClick(FRA_LocalContactsAll ownerFragment) {
        fragment2 = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        ContactSelectRouter.open(fragment2.getActivity(), null);
    }
}
