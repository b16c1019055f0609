/*
 * Removes one contact off the UI thread and then reports back. doInBackground and onPostExecute
 * only forward to deleteInBackground and onDeleteFinished, and onPreExecute calls queryListener's
 * onStart when a listener is set.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.os.AsyncTask;

import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.ContactUtils;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import java.util.ArrayList;
import java.util.List;

public class DeleteContactTask extends AsyncTask<Void, Void, Void> {
    private final ContactsItemInfo item;

    final DBContactUtil contactUtil;

    public DeleteContactTask(DBContactUtil parent, ContactsItemInfo item) {
        this.contactUtil = parent;
        this.item = item;
    }

    protected Void deleteInBackground(Void... params) {
        DBContacts contacts = new DBContacts(this.contactUtil.context);
        contacts.deleteContact(this.item.getRawContactId());
        // The same raw contact id is removed from the database and, cast to int, from the
        // in-memory list.
        contacts.removeContactById((int)this.item.getRawContactId());
        ContactsManager.getInstance().getPendingQueue().remove(this.item);
        // The pending list is rebuilt from the queue after this item has left it. It holds the
        // pinyin form of each remaining phone number, and the index is rebuilt from that list.
        List<Object> listPhone = new ArrayList<>();
        for (ContactsItemInfo info2 : ContactsManager.getInstance().getPendingQueue())
        {
            listPhone.add(ContactUtils.toPinyin(info2.getPhoneNumber()));
        }
        ContactCache contactCache = ContactCache.getInstance();
        // Cache entries are keyed by the item's numbers, not by its id.
        contactCache.removeName(this.item.getNumbers());
        contactCache.removeContact(this.item.getNumbers());
        ContactsManager.getInstance().setPendingContacts(listPhone);
        ContactsManager.getInstance().buildPendingIndex();

        return null;
    }

    protected void onDeleteFinished(Void result) {
        // Runs on the UI thread after the background work: it broadcasts a new query, then passes
        // the removed item to onDeleted.
        this.contactUtil.sendQueryBroadcast();

        if (this.contactUtil.queryListener != null) {
            this.contactUtil.queryListener.onDeleted(this.item);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return deleteInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onDeleteFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (this.contactUtil.queryListener != null) {
            this.contactUtil.queryListener.onStart();
        }
    }

}
