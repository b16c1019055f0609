/*
 * Only the left title bar button acts, finishing the fragment's hosting activity; title and right
 * clicks are ignored.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class ContactsAllTitleBarListener implements TitleBarClickListener {
    
    final FRA_ContactsAll_Contacts fragment;
    
    ContactsAllTitleBarListener(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleClick(View v) {
        // Ignore
    }
    
    @Override
    public void onRightClick(View v) {
        // Ignore
    }
    
    @Override
    public void onLeftClick(View v) {
        fragment.getActivity().finish();
    }
    
}
