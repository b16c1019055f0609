/*
 * Handles the tap that saves a call-log peer as a contact. Every change goes through fields of the
 * owning detail activity. A counter on the activity stops repeat taps from starting a second
 * insert while one is pending. When the detail came from source 2, the contact's numbers are
 * gathered and deduplicated, and each number not yet in the database is inserted with an
 * AddContactTask. When the peer number passes isNumberSaved, a single contact is inserted. In any
 * other case the local contact edit screen opens for a result.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.AddContactTask;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactLocalEdit;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import java.util.List;
import java.util.Objects;

/**
 * Stateless apart from the activity it was built with; it reads and writes that activity's
 * package-visible fields directly.
 */
class CallLogDetailAddContactListener implements View.OnClickListener
{ 
   
    final ACT_CallLogDetail detailActivity;
    
    CallLogDetailAddContactListener(ACT_CallLogDetail activity) {
        detailActivity = activity;
    }
    
    public void onClick(View views)
    {
        detailActivity.dismissPopup();
        // The first tap raises the counter from 0 to 1 and goes on. A second tap before the
        // counter is reset makes it 2 and does nothing. Only the two failure branches below set it
        // back to 0.
        detailActivity.pendingState += 1;
        if (detailActivity.pendingState <= 1)
        {
            LogApi.i("----->>ContactModify:", "Contact Insert Request");
            String contactName = "";
            if (detailActivity.contactFrom == 2){
                List phoneList = detailActivity.contact.getPhones();
                // Starts from the adapter's current numbers and is replaced only when the contact
                // has a phone list.
                String[] phoneToInsert = detailActivity.pagerAdapter.getNumbers();
                if (phoneList != null){
                    String[] newValidNumberList = new String[phoneList.size()];
                    // Each phone's capability is queried while its number is collected.
                    // contactName ends up as the display name of the last phone in the list.
                    for (int i = 0; i < phoneList.size(); i++){
                        ((Phone) phoneList.get(i)).queryCapability(detailActivity.mContext);
                        newValidNumberList[i] = ((Phone) phoneList.get(i)).getNumber();
                        contactName = ((Phone) phoneList.get(i)).getDisplayname();
                    }
                    phoneToInsert = detailActivity.pagerAdapter.removeDuplicateNumbers(newValidNumberList);
                }
                // An empty number list means there is nothing to save, so the guard is cleared and
                // an error tip is shown.
                if (phoneToInsert.length == 0){
                    detailActivity.pendingState = 0;
                    detailActivity.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_contact_phone_not_null, R.color.rcs_red, 0,0,true,0);
                    return;
                }
                detailActivity.pagerAdapter.setNumbers(phoneToInsert);
                LogApi.i("----->>ContactModify:", "PhoneContact Insert Analyzing...");
                int intCounter = 0;
                for (String ph: phoneToInsert){
                    // Spaces are stripped before the lookup, so "138 0000 0000" is looked up as
                    // "13800000000". The same stripped form is what gets stored.
                    ContactsItemInfo contactTemp = DBContacts.lookForContact(ph.replace(" ", ""));
                    if (contactTemp == null){
                        intCounter++;
                        contactTemp = new ContactsItemInfo();
                        contactTemp.setName(contactName);
                        contactTemp.setNumber(ph.replace(" ", ""));
                        // The number is registered in the unique-key set before the insert task
                        // starts.
                        ContactsDataManager.getInstance().getUniqueKeys().add(ph.replace(" ", ""));
                        // requireNonNull throws NullPointerException here if the activity has no
                        // contactUtil.
                        AddContactTask add = new AddContactTask(Objects.requireNonNull(detailActivity.contactUtil),contactTemp);
                        add.execute();
                    }
                }
                LogApi.i("----->>ContactModify:", "PhoneContact Insert Analyzed");
                // A zero count means every number was already in the database, so the guard is
                // cleared and an "already exists" tip is shown. The log line records the numeric
                // resource id, not its text.
                if (intCounter == 0){
                    detailActivity.pendingState = 0;
                    detailActivity.tipsBarController.showTipsBar(R.drawable.common_tips_error_icon, R.string.str_contact_phone_existed, R.color.rcs_red, 0,0,true,0);
                    LogApi.i("----->>ContactModify:", "PhoneContact Insert Exception: "+ R.string.str_contact_phone_existed);
                    LogApi.i("----->>ContactModify:", "PhoneContact Insert Abort");
                } else {
                    LogApi.i("----->>ContactModify:", "PhoneContact Insert Completed");
                }
                detailActivity.showDetailTitle();
            }
            else if (detailActivity.isNumberSaved(detailActivity.peerNumber)){
                ContactsItemInfo contactTemp = new ContactsItemInfo();
                // The name comes from the contact cache keyed by the space-stripped peer number.
                contactTemp.setName(ContactCache.getInstance().getName(detailActivity.peerNumber.replace(" ", "")));
                contactTemp.setNumber(detailActivity.peerNumber.replace(" ", ""));
                ContactsDataManager.getInstance().getUniqueKeys().add(detailActivity.peerNumber.replace(" ", ""));
                AddContactTask insertTask = new AddContactTask(Objects.requireNonNull(detailActivity.contactUtil),contactTemp);
                insertTask.execute();
                detailActivity.showDetailTitle();
            }
            else {
                LogApi.i("----->>ContactModify:", "Jump To LocalContact Add Page");
                Intent intent = new Intent(detailActivity.getApplicationContext(), ACT_ContactLocalEdit.class);
                intent.putExtra("PhoneNumber", detailActivity.peerNumber);
                // Request code 3 identifies this edit screen when its result comes back to the
                // activity.
                detailActivity.startActivityForResult(intent, 3);
            }    
        }
    }
}
