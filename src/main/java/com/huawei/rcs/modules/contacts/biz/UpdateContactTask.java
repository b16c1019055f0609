/*
 * Updates an existing contact on a background thread. It writes the contact, re-sorts it, rebuilds
 * the pinyin source list and index, and moves its cache entries from the old number key to its
 * current numbers. bindListener.onStart runs before the work. On the UI thread a query broadcast
 * is sent, then onFinish is called with the contact.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.os.AsyncTask;

import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents an asynchronous task for updating a contact
 * (including updating the contact data source and rebuilding the contacts index).
 */
public class UpdateContactTask extends AsyncTask<Void, Void, Void> {

    private final ContactsItemInfo contactInfo;

    /**
     * This is the key the cache entries were stored under. TvBindHelper passes
     * contact.getNumbers(), so on that path it equals the current numbers.
     */
    private final String number;
    
    final DBContactUtil util;

    public UpdateContactTask(DBContactUtil util, ContactsItemInfo contactInfo, String number) {
    	this.util = util;
        this.contactInfo = contactInfo;
        this.number = number;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return updateContact(params);
    }
    
    @Override
    protected void onPostExecute(Void result) {
    	onUpdateResult(result);
    }
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	if (util.bindListener != null) {
    		util.bindListener.onStart();
    	}
    }

    protected Void updateContact(Void... params) {
        DBContacts db = new DBContacts(util.context);
        db.updateContact(contactInfo);
        // The contact is re-sorted after the write, so its position reflects the possibly changed
        // name.
        db.resortContact(contactInfo);

        List<String> list = new ArrayList<String>();
        List<ContactsItemInfo> srcList = ContactsDataManager.getInstance().getContactList();
        for (ContactsItemInfo info : srcList) {
            list.add(DBContactsUtil.getPinyin(info.getPhoneNumber()));
        }
        
        ContactCache cache = ContactCache.getInstance();
        // Removing before putting means that when the numbers change, the old key does not keep
        // stale entries. When they are the same, the puts simply re-add them.
        cache.removeName(number);
        cache.removeContact(number);
        cache.putName(contactInfo.getNumbers(), contactInfo.getPhoneNumber());
        cache.putContact(contactInfo);

        ContactsDataManager.getInstance().setSourceList(list);
        ContactsDataManager.getInstance().rebuildIndex();
        // There is no result value; onUpdateResult ignores its argument and always notifies.
        return null;
    }

    protected void onUpdateResult(Void result) {
    	// refresh View
    	util.sendQueryBroadcast();
        if (util.bindListener != null) {
            util.bindListener.onFinish(contactInfo);
        }
    }
}
