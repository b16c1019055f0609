/*
 * Takes the contacts chosen on a multi-select page from the intent and finishes the given activity
 * with their accounts, which are collected in list order.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.modules.contacts.biz.ContactUiUtil;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;

class SelectedContactsCallback implements FrameItemFactory {
    
    @Override
    public void handle(Activity ac, Intent intent) {
        ArrayList<ContactsItemInfo> infoList = (ArrayList<ContactsItemInfo>) 
                intent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        
        // A missing or empty list does nothing, so the activity is not finished. Duplicate
        // contacts give duplicate accounts, because each entry is added as it is.
        if ((infoList != null) && (!infoList.isEmpty())) {
            ArrayList<String> accounts = new ArrayList<String>();
            
            for (int i = 0; i < infoList.size(); i++) {
                accounts.add(infoList.get(i).getAccount());
            }
            
            ContactUiUtil.finishWithAccounts(ac, accounts);
        }
    }

}
