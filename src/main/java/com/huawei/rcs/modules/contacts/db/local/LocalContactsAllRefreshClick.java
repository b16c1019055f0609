/*
 * Enters search mode on the fragment when the clicked view is its searchHeader; clicks on any
 * other view do nothing.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

class LocalContactsAllRefreshClick implements View.OnClickListener {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllRefreshClick(FRA_LocalContactsAll ownerFragment) {
        fragment2 = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(fragment2.searchHeader)) {
            fragment2.enterSearchMode();
        } 
    }
}
