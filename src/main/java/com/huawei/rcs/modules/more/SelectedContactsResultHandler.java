/*
 * Receives the multi-contact picker's result. It copies the number string of each selected contact
 * into a list and finishes with those numbers through ContactUiUtil.finishWithAccounts.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.modules.contacts.biz.ContactUiUtil;
import com.huawei.xs.widget.base.frame.ActivityResultListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;

class SelectedContactsResultHandler implements ActivityResultListener {
    final ACT_MoreSendVcard activity;

    SelectedContactsResultHandler(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(Activity activity, Intent data) {
        final ArrayList<ContactsItemInfo> selectedList = (ArrayList<ContactsItemInfo>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        // A missing extra or an empty selection returns early, so the caller is not finished.
        if (null == selectedList || selectedList.isEmpty()) {
            return;
        }

        ArrayList<String> numberList = new ArrayList<String>();
        // Numbers keep the picker's selection order, and a contact listed twice is added twice.
        for (int i = 0; i < selectedList.size(); i++) {
            ContactsItemInfo contactsItemInfo = selectedList.get(i);
            String contactNumber = contactsItemInfo.getNumbers();
            numberList.add(contactNumber);
        }
        ContactUiUtil.finishWithAccounts(activity, numberList);
    }
}
