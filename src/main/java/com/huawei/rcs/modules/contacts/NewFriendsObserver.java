/*
 * Reacts to a content change by reading a pending operation type from the FINDNEWFRIENDS
 * preference store and adjusting the stored new-friends count. A delete lowers the count by one,
 * an update leaves it alone, and any other non-empty type raises it by one. The saved result never
 * goes below zero. The application and log tag come from the owning ContactsAppLifecycle.
 */
package com.huawei.rcs.modules.contacts;

import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.PreferenceStore;

class NewFriendsObserver extends ContentObserver {

    final ContactsAppLifecycle module;

    NewFriendsObserver(ContactsAppLifecycle module, Handler handler) {
        super(handler);
        this.module = module;
    }

    @Override
    public void onChange(boolean selfChange) {
        PreferenceStore sharedPreference = PreferenceStore.getInstance(module.application,
                "FINDNEWFRIENDS");

        String typeNewFriend = sharedPreference.getString(
                "FLAG_NEW_FRIEND_OP_TYPE", "");
        // An empty or missing type means no operation is pending, so the count is not touched.
        if (TextUtils.isEmpty(typeNewFriend)) {
            return;
        }
        if ("FLAG_NEW_FRIEND_UPDATE".equals(typeNewFriend)) {
            return;
        }

        boolean deleted = "FLAG_NEW_FRIEND_DELETE"
                .equals(typeNewFriend);
        int newNumber = sharedPreference.getInt("NEWFRIENDSNUMBER", 0);
        newNumber = deleted ? newNumber - 1 : newNumber + 1;
        // Example: a stored 0 followed by a delete gives -1, which is saved and logged as 0.
        sharedPreference.putInt("NEWFRIENDSNUMBER", Math.max(0, newNumber));
        // Only the boolean under FLAG_NEW_FRIEND_DELETE is reset here; the op-type string stays,
        // so another change notification with the same type adjusts the count again.
        sharedPreference.putBoolean("FLAG_NEW_FRIEND_DELETE", false);

        LogApi.i(module.tag,
                "New Friends -> APP_Contacts newFriendsObserver newNumber="
                        + Math.max(0, newNumber));
    }

}
