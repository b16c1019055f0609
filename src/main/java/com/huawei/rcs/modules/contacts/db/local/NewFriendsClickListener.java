/*
 * Opens the new friends screen, ACT_ContactsNewFriend, from either copy of the new friends row in
 * the local contacts list.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.view.View;

class NewFriendsClickListener implements View.OnClickListener {
    final FRA_LocalContactsAll fragment;

    NewFriendsClickListener(final FRA_LocalContactsAll fra_LocalContactsAll) {
        fragment = fra_LocalContactsAll;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(fragment.getActivity(), ACT_ContactsNewFriend.class);
        fragment.startActivity(intent);
    }
}
