/*
 * Adds a contact on a background thread and reports the result on the UI thread. The insert is
 * skipped when a stored contact found by the new contact's numbers has no valid number. Otherwise
 * the new row id becomes the contact id. The sorted list, the name and contact caches, and the
 * pinyin source list and index are then refreshed. onPreExecute calls the listener's onReset
 * before any work starts, and onAddResult broadcasts a query and calls onContactBound only after
 * an insert succeeds.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.os.AsyncTask;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents an asynchronous task for adding a contact
 * (including updating the contact data source and rebuilding the contacts index).
 */
public class AddContactTask extends AsyncTask<Void, Void, Long> {

    private final ContactsItemInfo contactInfo;

    final DBContactUtil util;

    public AddContactTask(DBContactUtil util, ContactsItemInfo contactInfo) {
        this.util = util;
        this.contactInfo = contactInfo;
    }

    @Override
    protected Long doInBackground(Void... params) {
        return addContact(params);
    }
    
    @Override
    protected void onPostExecute(Long result) {
    	onAddResult(result);
    }
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	if (util.listener != null) {
    		util.listener.onReset();
    	}
    }
    
    protected Long addContact(Void... params) {
        DBContacts db = new DBContacts(util.context);
        // The lookup is by the numbers string of the contact being added, not by its name.
        ContactsItemInfo c = DBContacts.lookForContact(contactInfo.getNumbers());
        
        // an existing contact without a valid number is not added again
        if (c != null && !DBContactsUtil.hasValidNumber(c.getNumbers())) {
            // A null result makes onAddResult log an error, and the listener is not told of a
            // binding.
            return null;
        }
        
        long ret = db.insertContact(contactInfo);
        // The insert returns -1 or less on failure. That value skips all cache and index work and
        // is still returned, so onAddResult then does nothing.
        if (ret > -1) {
            contactInfo.setContactId(ret);
            db.addContactSorted(contactInfo);
            
            // The source list has one pinyin entry per contact in the manager's list, in the same
            // order, built from each contact's phone-number field.
            List<String> list = new ArrayList<String>();
            List<ContactsItemInfo> srcList = ContactsDataManager.getInstance().getContactList();
            for (ContactsItemInfo info : srcList) {
                list.add(DBContactsUtil.getPinyin(info.getPhoneNumber()));
            }
            
            ContactCache cache = ContactCache.getInstance();
            // The name cache is keyed by the numbers string and stores the phone-number field,
            // which TvBindHelper fills with the nickname.
            cache.putName(contactInfo.getNumbers(), contactInfo.getPhoneNumber());
            cache.putContact(contactInfo);

            // The source list must be set before rebuildIndex so the index is built from the
            // refreshed entries.
            ContactsDataManager.getInstance().setSourceList(list);
            ContactsDataManager.getInstance().rebuildIndex();
        }
        return ret;
    }

    protected void onAddResult(Long result) {
        // Null only comes from the skipped insert in addContact.
        if (result == null) {
            LogApi.e("TVRCS_UI", "result is null");
        } else if (result > -1) {
        	// refresh View
        	util.sendQueryBroadcast();
            if (util.listener != null) {
                util.listener.onContactBound(contactInfo);
            }
        }
    }
}
