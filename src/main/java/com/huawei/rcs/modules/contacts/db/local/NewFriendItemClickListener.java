/*
 * Handles taps in the new friends list. It reads the tapped entry's number from the fragment's
 * adapter, looks up a display name for that number in ContactCache, and opens the call log detail
 * with both.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.modules.call.CallDetailNavigator;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsNewFriends;

class NewFriendItemClickListener implements AdapterView.OnItemClickListener {
    final FRA_ContactsNewFriend fragment;

    NewFriendItemClickListener(final FRA_ContactsNewFriend fra_ContactsNewFriend) {
        fragment = fra_ContactsNewFriend;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        final ContactsNewFriends item = (ContactsNewFriends) fragment.adapter.getItem(position);
        final String imsi = item.getNumber();
        // The name comes from the cache, not from the new friends entry.
        final String nickName = ContactCache.getInstance().getName(imsi);
        CallDetailNavigator.startCallLogDetailWithName(fragment.context, imsi, nickName);
    }
}
