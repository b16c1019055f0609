/*
 * Adds a new-friend entry as a local contact in three steps. onPreExecute shows the saving tip
 * through the adapter's click handler, and doInBackground inserts the contact through DBContacts
 * off the UI thread. onPostExecute, back on the UI thread, either restores touch after a failure
 * or registers the contact in the sorted list, the contact cache and the search index. The adapter
 * supplies the context, the click handler and the list refresh, so it is used until the task ends.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.os.AsyncTask;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.List;

class AddNewFriendTask extends AsyncTask<Void, Void, Long> {
    
    final ADA_ContactsNewFriends adapter;
    private final ContactsItemInfo contactInfo;

    public AddNewFriendTask(ADA_ContactsNewFriends adapter, ContactsItemInfo contactInfo) {
        this.adapter = adapter;
        this.contactInfo = contactInfo;
    }
    
    @Override
    protected Long doInBackground(Void... params) {
        // Whatever Long insertContact returns goes unchanged to onPostExecute, which reads any
        // value above -1 as the new contact id.
        DBContacts contactDBHelper = new DBContacts(adapter.context);
        return contactDBHelper.insertContact(contactInfo);
    }
    
    @Override
    protected void onPostExecute(Long result) {
        // A failed insert (a null id, -2 when no row was made, -3 when the contacts are full)
        // takes the saving tip away and gives touch back; nothing else changes.
        if (result == null || result <= -1) {
            adapter.clickHandler.setTouchEnabled(true);
            adapter.clickHandler.fragment.tipsBar.setVisibility(View.GONE);
        }
        if (result == null) {
            LogApi.e("TVRCS_UI", "result is null");
            return;
        }
        // The search data is rebuilt from the whole contact list: each name becomes pinyin, that
        // list replaces the manager's source list, and rebuildIndex runs after it.
        if (result > -1) {
            // The list entry needs the new contact id, so the id is set before addContactSorted.
            contactInfo.setId(result);
            DBContacts contactDBHelper = new DBContacts(adapter.context);
            contactDBHelper.addContactSorted(contactInfo);
            List<String> contactsList = new ArrayList<String>();
            List<ContactsItemInfo> infolist = ContactsDataManager.getInstance()
                    .getContactList();
            for (ContactsItemInfo contact : infolist) {
                contactsList.add(DBContactsUtil.getPinyin(contact.getName()));
            }
            ContactCache contactCache = ContactCache.getInstance();
            // The cache gets both the number-to-name mapping and the full contact.
            contactCache.putName(contactInfo.getNumber(), contactInfo.getName());
            contactCache.putContact(contactInfo);
            ContactsDataManager.getInstance().setSourceList(contactsList);
            ContactsDataManager.getInstance().rebuildIndex();
            String resultString = adapter.context.getString(R.string.str_contact_added);
            adapter.clickHandler.showSavedTips(R.drawable.common_tips_complete, resultString, "", contactInfo);
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    protected void onPreExecute() {
        // The saving tip is shown before doInBackground starts; onPostExecute hides it again on
        // failure.
        adapter.clickHandler.showSavingTips();
        super.onPreExecute();
    }
}
