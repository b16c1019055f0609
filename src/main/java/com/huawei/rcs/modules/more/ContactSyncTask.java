/*
 * Merges address-book contacts into the local contact database on a background thread. For each
 * incoming contact it looks up the mobile number and inserts a new row when needed. It then
 * refreshes the shared ContactCache and rebuilds the ContactsDataManager search index from the
 * pinyin of every listed contact name. The task reads its context from MoreModule, so
 * MoreModule.onCreate must have run before it executes.
 */
package com.huawei.rcs.modules.more;

import android.os.AsyncTask;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.nab.Nabinfo;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人变化时的异步操作
 * @note  异步将拉取到的联系人数据处理显示到界面
 * 
 */
class ContactSyncTask extends AsyncTask<Void, Void, Long> {

    final MoreModule module;

    /**
     * Contacts to merge, supplied by ContactSyncReceiver and walked once in doInBackground.
     */
    private final List<Nabinfo> contacts;

    public ContactSyncTask(MoreModule moreModule, List<Nabinfo> nabContacts) {
        module = moreModule;
        contacts = nabContacts;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Long doInBackground(Void... params) {
        DBContacts contactdb = new DBContacts(module.context);
        for (Nabinfo nabinfo : contacts) {
            ContactsItemInfo info = DBContacts.lookForContact(nabinfo.getMobile());
            // A contact is inserted when no row matches its mobile number. It is also inserted
            // when a row matches and checkNumber accepts that row's stored number. A match that
            // checkNumber rejects is skipped.
            if ((info == null) || (info != null && DBContactsUtil.checkNumber(info.getNumber()))) {
                ContactsItemInfo newAdd = new ContactsItemInfo();
                newAdd.setName(nabinfo.getName());
                // The name is also the contact's name column (phoneNumber), which the caches read.
                newAdd.setPhoneNumber(nabinfo.getName());
                newAdd.setNumber(nabinfo.getMobile());
                long newId = contactdb.insertContact(newAdd);
                // Only an id above -1 counts as a successful insert. The id is set on the object
                // before updateContact and before the object enters ContactCache.
                if (newId > -1) {
                    newAdd.setId(newId);
                    contactdb.updateContact(newAdd);
                    // 重置ContactsDataManager联系人数据
                    List<String> indexStrings = new ArrayList<String>();
                    // The index list is rebuilt once per inserted contact, so a sync that adds ten
                    // contacts rebuilds the search index ten times.
                    for (ContactsItemInfo contactInfo : (List<ContactsItemInfo>) ContactsDataManager.getInstance()
                        .getContactList()) {
                        indexStrings.add(DBContactsUtil.getPinyin(contactInfo.getName()));
                    }
                    ContactCache contactCache = ContactCache.getInstance();
                    contactCache.putName(newAdd.getNumber(), newAdd.getName());
                    contactCache.putContact(newAdd);
                    // 重新加载本地索引数据
                    ContactsDataManager.getInstance().setSourceList(indexStrings);
                    ContactsDataManager.getInstance().rebuildIndex();
                }
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Long result) {
        handleResult(result);
    }

    /**
     * 处理数据
     * @param result
     */
    protected void handleResult(Long result) {

        // Only a null result is acted on, and only by logging an error; any other value is
        // ignored.
        if (result == null) {
            LogApi.e("TVRCS_UI", "result is null");
        }
    }
}
