/*
 * Retry handler: shows the reading-contacts status text, hides the retry button and calls the
 * fragment's readContacts.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.jialeshi.R;

class ContactsAllReloadClick implements View.OnClickListener {

    final FRA_ContactsAll_Contacts fragment;

    ContactsAllReloadClick(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.statusText.setText(R.string.str_reading_contacts);
        // The button is hidden before readContacts is called.
        fragment.retryButton.setVisibility(View.GONE);
        fragment.readContacts();
    }
}
