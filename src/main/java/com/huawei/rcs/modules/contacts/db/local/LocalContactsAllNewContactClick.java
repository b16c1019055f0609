/*
 * Opens ACT_ContactLocalEdit with no extras to create a new contact, then resets the fragment's
 * list view.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.view.View;

class LocalContactsAllNewContactClick implements View.OnClickListener {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllNewContactClick(FRA_LocalContactsAll ownerFragment) {
        fragment2 = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment2.getActivity(), ACT_ContactLocalEdit.class);
        fragment2.startActivity(intent);
        // The reset runs right after startActivity returns, not when the edit screen closes.
        fragment2.listView2.reset();
    }
}
