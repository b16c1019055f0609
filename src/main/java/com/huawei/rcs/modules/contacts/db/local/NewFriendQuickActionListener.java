/*
 * Callback for a quick action on a new-friend list row. Given a row position, it sets that entry's
 * status to 0, removes it from the shared contact cache by its remark, and hands it to a
 * background update task. It then drops the row from the adapter and refreshes the list.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.NewFriendsUpdateAsycnTask;
import com.huawei.xs.widget.base.service.IntCallback;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsNewFriends;

class NewFriendQuickActionListener implements IntCallback {

    final FRA_ContactsNewFriend owner;

    NewFriendQuickActionListener(FRA_ContactsNewFriend owner) {
        this.owner = owner;
    }

    @Override
    public void onValue(int i) {
        LogApi.i("FRA_ContactsNewFriend", "onquickAction :" + i);
        if (i >= 0 && i <= owner.adapter.getCount()) {
            ContactsNewFriends cnf = (ContactsNewFriends) owner.adapter.getItem(i);
            cnf.setStatus(0);
            ContactCache.getInstance().removeNewFriend(cnf.getRemark());
            new NewFriendsUpdateAsycnTask(owner.context)
                    .execute(cnf);
            owner.adapter.removeItem(i);
            owner.refreshList();
        }
    }

}
