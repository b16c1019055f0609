/*
 * Opens ACT_ContactsNewFriend on click; getActivity supplies the context, so the fragment must be
 * attached.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.content.Intent;
import android.view.View;

class LocalContactsAllNewFriendClick implements View.OnClickListener {

    final FRA_LocalContactsAll fragment2;

    LocalContactsAllNewFriendClick(FRA_LocalContactsAll ownerFragment) {
        fragment2 = ownerFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment2.getActivity(), ACT_ContactsNewFriend.class);
        fragment2.startActivity(intent);
    }
}
