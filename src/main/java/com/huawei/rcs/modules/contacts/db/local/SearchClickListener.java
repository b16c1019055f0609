/*
 * Enters search mode on FRA_LocalContactsAll, but only when the tapped view has the same id as the
 * fragment's search box.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final FRA_LocalContactsAll fragment;

    SearchClickListener(final FRA_LocalContactsAll fra_LocalContactsAll) {
        fragment = fra_LocalContactsAll;
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == fragment.searchHead.getId()) {
            fragment.enterSearchMode();
        }
    }
}
