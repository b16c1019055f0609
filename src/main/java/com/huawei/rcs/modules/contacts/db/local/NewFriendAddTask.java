/*
 * Inserts one contact into the local database off the UI thread, then updates memory and the
 * adapter. onPreExecute starts the tips waiting state, doInBackground inserts through DBContacts,
 * and onPostExecute passes the returned id to handleResult. On an id of 0 or more, handleResult
 * stores the id, adds the contact in sorted order, and rebuilds the pending index from the pinyin
 * of each queued contact's name. It then caches the name and info, shows the added tip and
 * refreshes the list.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.os.AsyncTask;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.ContactUtils;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import java.util.ArrayList;
import java.util.List;

class NewFriendAddTask extends AsyncTask<Void, Void, Long> {

    final ADA_ContactsNewFriends adapter;
    private final ContactsItemInfo info;

	public NewFriendAddTask(ADA_ContactsNewFriends ownerAdapter, ContactsItemInfo contactsInfo) {
        adapter = ownerAdapter;
        info = contactsInfo;
	}

    protected Long tryExecute(final Void... params) {
        DBContacts contacts = new DBContacts(adapter.context);
        // The id returned here decides whether handleResult does anything.
        return contacts.insertContact(info);
	}

    protected void handleResult(Long result) {
        if (null == result) {
            LogApi.e("TVRCS_UI", "result is null");
        } else if (result > -1L) {
            info.setContactId(result);
            DBContacts contacts = new DBContacts(adapter.context);
            contacts.addContactSorted(info);
            List<String> contactList = new ArrayList<String>();
            List<ContactsItemInfo> infos = ContactsManager.getInstance()
                    .getPendingQueue();
            // This loop variable shadows the info field; the pinyin list comes from the pending
            // queue, while the cache calls below use the field.
            for (ContactsItemInfo info : infos) {
                contactList.add(ContactUtils
                        .toPinyin(info.getPhoneNumber()));
            }
            //更新联系人缓存
            ContactCache.getInstance().putName(info.getNumbers(), info.getPhoneNumber());
            ContactCache.getInstance().cacheInfo(info);

            // The list is replaced before buildPendingIndex, so the index is built from these
            // fresh pinyin names.
            ContactsManager.getInstance().setPendingContacts(contactList);
            ContactsManager.getInstance().buildPendingIndex();
            String value = adapter.context.getString(R.string.str_contact_added);
            adapter.tipsController.showTips(R.drawable.common_tips_complete, value, "", info);
            adapter.notifyDataSetChanged();
        }
    }

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
        // startWaiting runs on the UI thread before the background insert begins.
        adapter.tipsController.startWaiting();
	}

    @Override
    protected Long doInBackground(Void... params) {
        return tryExecute(params);
    }

    @Override
    protected void onPostExecute(Long result) {
        handleResult(result);
    }
}
