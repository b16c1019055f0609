/*
 * Opens the single-group screen through ContactActivityLauncher, with a null second argument, when
 * the group entrance in the local contacts list is tapped.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.contacts.ContactActivityLauncher;

class GroupClickListener implements View.OnClickListener {
    final FRA_LocalContactsAll fragment;

    GroupClickListener(final FRA_LocalContactsAll fra_LocalContactsAll) {
        fragment = fra_LocalContactsAll;
    }

    @Override
    public void onClick(final View v) {
        ContactActivityLauncher.startGroupSingle(fragment.getActivity(), null);
    }
}
