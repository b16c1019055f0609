/*
 * Opens ACT_ContactLocalEdit from the title bar's right button. It then resets the contacts list
 * of the fragment that owns this listener.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.view.View;

class EditContactClickListener implements View.OnClickListener {
    final FRA_LocalContactsAll fragment;

    EditContactClickListener(final FRA_LocalContactsAll fra_LocalContactsAll) {
        fragment = fra_LocalContactsAll;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(fragment.getActivity(), ACT_ContactLocalEdit.class);
        fragment.startActivity(intent);
        fragment.contactsList.reset();
    }
}
