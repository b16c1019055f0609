package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.jialeshi.R;

class ContactsAllReloadClickListener implements View.OnClickListener {
    
    final FRA_ContactsAll_Contacts fragment;

    ContactsAllReloadClickListener(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shows the reading message and hides the permission notice before the mobile contacts are
        // loaded again.
        fragment.noContactText.setText(R.string.str_reading_contacts);
        fragment.noPermissionText.setVisibility(View.GONE);
        fragment.loadMobileContacts();
    }

}
