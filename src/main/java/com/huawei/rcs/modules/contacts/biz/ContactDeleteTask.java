/*
 * Deletes one contact in the background and keeps the in-memory contact data in step with the
 * database. onPreExecute and onPostExecute report start and finish to the listener held by the
 * DBContactUtil, while removeContact does the database and cache work off the UI thread.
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

public class ContactDeleteTask extends AsyncTask {

    final DBContactUtil util;
    private final ContactsItemInfo info;

    public ContactDeleteTask(DBContactUtil util, ContactsItemInfo info) {
        this.util = util;
        this.info = info;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (util.listener != null) {
            util.listener.onDeleteStart();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return removeContact();
    }

    @Override
    protected void onPostExecute(Object result) {
        // removeContact always returns null, so result is null here.
        onRemoved((Void) result);
    }

    protected Void removeContact(Void... porarams) {
        DBContacts contacts = new DBContacts(util.context);
        contacts.deleteContactById(info.getId());
        // The record is deleted both by id and by the id cast to int as an index; an id beyond the
        // int range is truncated in this second call.
        contacts.deleteContactByIndex((int) info.getId());

        // The contact has to leave the shared list before the pinyin names are collected, so that
        // its name is not fed back into the source list and index.
        ContactsDataManager.getInstance().getContactList().remove(info);
        List<String> pinyinNames = new ArrayList<String>();
        for (ContactsItemInfo i : (List<ContactsItemInfo>) ContactsDataManager.getInstance().getContactList()) {
            pinyinNames.add(DBContactsUtil.getPinyin(i.getName()));
        }
        ContactCache cache = ContactCache.getInstance();
        // Drops the cache entries keyed by the deleted contact's number.
        cache.removeName(info.getNumber());
        cache.removeContact(info.getNumber());
        ContactsDataManager.getInstance().setSourceList(pinyinNames);
        ContactsDataManager.getInstance().rebuildIndex();
        return null;
    }

    protected void onRemoved(Void result) {
        // Contacts are refreshed before the listener receives onDeleteFinished.
        util.refreshContacts();
        if (util.listener != null) {
            util.listener.onDeleteFinished(info);
        }
    }
}
