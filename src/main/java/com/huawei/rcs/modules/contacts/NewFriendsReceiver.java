/*
 * Handles a broadcast that carries a serialized Phone and, if the number passes a chain of
 * filters, hands a new-friend record to NewFriendsInsertAsycnTask. The do/while(false) block lets
 * each filter leave with break after logging its numbered reason. Reason 0 drops a number that is
 * not an RCS user, and reason 1 drops the signed-in user's own number. Reason 2 drops a number
 * with no name in ContactCache. Reason 3 drops a number already found by DBContacts, and reason 4
 * drops one already cached as a new friend.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.contacts.biz.NewFriendsInsertAsycnTask;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.ContactsNewFriends;
import com.huawei.xs.widget.contacts.db.DBContacts;

class NewFriendsReceiver extends BroadcastReceiver {

    final ContactsAppLifecycle module;

    NewFriendsReceiver(ContactsAppLifecycle module) {
        this.module = module;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry a Phone under "phone"; without it getNumber throws
        // NullPointerException.
        Phone phone = (Phone) intent.getSerializableExtra("phone");
        String number = phone.getNumber();
        LogApi.i(module.tag, "New Friends -> Receiver find number :" + number);

        do {
            if (!phone.isRcsUser()) {
                LogApi.i(module.tag, "New Friends -> Ignor number in reciever:"
                        + number + ", reaseon 0");
                break;
            }

            String loginUserAccount = LoginApi.getLastUserName();
            // No user has signed in here yet: nothing is the user's own number.
            String myNumber = loginUserAccount == null ? "" : loginUserAccount;
            // The +86 prefix is stripped from both sides before comparing, so "+86123" and "123"
            // count as the same number; replace removes every occurrence, not only a leading one.
            if (myNumber.startsWith("+86"))
                myNumber = myNumber.replace("+86", "");
            String tempNumber = number;
            if (tempNumber.startsWith("+86"))
                tempNumber = tempNumber.replace("+86", "");

            if (myNumber.equals(tempNumber)) {
                LogApi.i(module.tag, "New Friends -> Ignor number in reciever:"
                        + number + ", reason 1");
                break;
            }

            ContactCache instance = ContactCache.getInstance();
            // The name check uses the raw number, including any +86 prefix.
            if (!instance.hasName(number)) {
                LogApi.i(module.tag, "New Friends -> Ignor number in reciever:"
                        + number + ", reason 2");
                break;
            }

            ContactsItemInfo item = DBContacts.lookForContact(number);
            if (null != item) {
                LogApi.i(module.tag, "New Friends -> Ignor number in reciever:"
                        + number + ", reason 3");
                break;
            }

            if (null != instance.getNewFriend(number)) {
                LogApi.i(module.tag, "New Friends -> Ignor number in reciever:"
                        + number + ", reason 4");
                break;
            }

            // The record gets only the number and status 1 before being passed to the insert task.
            ContactsNewFriends friend = new ContactsNewFriends();
            friend.setNumber(number);
            friend.setStatus(1);
            new NewFriendsInsertAsycnTask(context).execute(friend);

        } while (false);

    }
}
