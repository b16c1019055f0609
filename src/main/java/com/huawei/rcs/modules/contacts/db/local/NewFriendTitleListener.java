/*
 * Title bar listener for the new-friend screen in which only the left button acts: it finishes the
 * hosting activity, while title and right clicks do nothing.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class NewFriendTitleListener implements TitleBarClickListener {

    final FRA_ContactsNewFriend owner;

    NewFriendTitleListener(FRA_ContactsNewFriend owner) {
        this.owner = owner;
    }

    @Override
    public void onTitleClick(View previousActivity) {

    }

    @Override
    public void onLeftClick(View nextActivity) {
        owner.getActivity().finish();
    }

    @Override
    public void onRightClick(View view) {

    }

}
