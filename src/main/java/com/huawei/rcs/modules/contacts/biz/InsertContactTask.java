/*
 * Adds one contact off the UI thread unless one with the same numbers already exists. It then
 * updates the in-memory list, the cache and the pending index, and tells dataListener. The Long
 * result carries the outcome from insertInBackground to onInsertFinished.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.os.AsyncTask;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.ContactUtils;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import java.util.ArrayList;
import java.util.List;

public class InsertContactTask extends AsyncTask<Void, Void, Long> {
    private final ContactsItemInfo item;

    final DBContactUtil contactUtil;

    public InsertContactTask(DBContactUtil parent, ContactsItemInfo item) {
        this.contactUtil = parent;
        this.item = item;
    }

    protected Long insertInBackground(Void... params) {
        DBContacts contacts = new DBContacts(this.contactUtil.context);
        ContactsItemInfo info = contacts.lookForContact(this.item.getNumbers());
        // An existing contact with non-blank numbers aborts the insert with null, which
        // onInsertFinished only logs.
        if ((info != null) && (!ContactUtils.isBlank(info.getNumbers()))) {
            return null;
        }
        long ret = contacts.insertContact(this.item);
        // Only a result of 0 or more counts as success, and that result becomes the item's contact
        // id.
        if (ret > -1L) {
            this.item.setContactId(ret);
            contacts.addContactSorted(this.item);
            List<Object> listPhone = new ArrayList<>();
            // The loop variable item shadows the field, so this.item below still means the contact
            // being inserted.
            for (ContactsItemInfo item : ContactsManager.getInstance().getPendingQueue()) {
                listPhone.add(ContactUtils.toPinyin(item.getPhoneNumber()));
            }
            ContactCache contactCache = ContactCache.getInstance();
            // The name cache maps the numbers to the phone number field.
            contactCache.putName(this.item.getNumbers(), this.item.getPhoneNumber());
            contactCache.putContact(this.item);
            ContactsManager.getInstance().setPendingContacts(listPhone);
            ContactsManager.getInstance().buildPendingIndex();
        }
        return ret;
    }

    protected void onInsertFinished(Long result) {
        // There are three outcomes. Null (already existed) is logged, a negative id does nothing,
        // and 0 or more broadcasts a query and passes the item to onInserted.
        if (result == null) {
            LogApi.e("TVRCS_UI", "result is null");
        } else if (result > -1L) {
            this.contactUtil.sendQueryBroadcast();
            if (this.contactUtil.dataListener != null) {
                this.contactUtil.dataListener.onInserted(this.item);
            }
        }
    }

    @Override
    protected Long doInBackground(Void... params) {
        return insertInBackground(params);
    }

    @Override
    protected void onPostExecute(Long result) {
        onInsertFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (this.contactUtil.dataListener != null) {
            this.contactUtil.dataListener.onStart();
        }
    }

}
