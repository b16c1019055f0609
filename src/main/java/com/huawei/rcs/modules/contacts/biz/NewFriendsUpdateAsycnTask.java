/*
 * Writes one ContactsNewFriends record through DBContacts off the UI thread. Back on the UI
 * thread, it logs the outcome, and when the write fails it removes that number from ContactCache's
 * new friends. The record handled in the background is kept in a field for the result step.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.Context;
import android.os.AsyncTask;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsNewFriends;
import com.huawei.xs.widget.contacts.db.DBContacts;

public class NewFriendsUpdateAsycnTask extends AsyncTask{
    
    private final Context context;
    private final String tag = getClass().getName();
    private ContactsNewFriends friend;

    public NewFriendsUpdateAsycnTask(Context context) {
        this.context = context;
    }
    
    /**
     * Only the first parameter is used; execute must be given at least one ContactsNewFriends.
     */
    protected Boolean updateFriend(ContactsNewFriends ... params) {
        boolean result = false;
        if (null != params && params.length > 0 && params[0] instanceof ContactsNewFriends ) 
        {
            friend = params[0];
            DBContacts contactdb = new DBContacts(context);
            result = contactdb.updateNewFriend(friend);
        }
        return Boolean.valueOf(result);
    }
    
    protected void onUpdateResult(Boolean result) {
        if (result) {
            LogApi.i(tag, "New Friends -> Update new friend " + friend.getNumber());
        } else {
            LogApi.i(tag, "New Friends -> Update new friend " + friend.getNumber() + " failed");
            // A failed write removes the number from the cache.
            ContactCache.getInstance().removeNewFriend(friend.getNumber());
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // execute() hands over an Object[], so its items are copied into a typed array.
        return updateFriend(java.util.Arrays.copyOf(params, params.length, ContactsNewFriends[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        onUpdateResult((Boolean)result);
    }
}
