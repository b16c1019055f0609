/*
 * Handles the result of a contact pick started from the messaging screen. The selected contacts
 * become a list of numbers. One number is returned through ContactUtils right away, while two or
 * more open a dialog asking for a group name.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;

class MessagingContactPickResultListener implements FrameItemFactory {
    final FRA_MessagingMain messagingMain;

    MessagingContactPickResultListener(FRA_MessagingMain fra_messagingmain) {
        messagingMain = fra_messagingmain;
    }

    @Override
    public void handle(Activity activity, Intent intent) {
        // A null or empty selection returns at once and leaves the activity open.
        ArrayList list1 = (ArrayList)intent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        // This is the origin of the pick, -1 when absent, and it is passed unchanged to
        // ContactUtils.
        int i = intent.getIntExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", -1);
        if(list1 == null || list1.isEmpty()) {
            return;
        }
        ArrayList arraylist = new ArrayList();
        for(int j = 0; j < list1.size(); j++)
            arraylist.add(((ContactsItemInfo)list1.get(j)).getNumber());

        // A single number goes straight back and the activity finishes. For several numbers, the
        // edit dialog gets a ContactsClickListener with the same numbers on both its buttons.
        if(arraylist.size() == 1) {
            ContactUtils.finishWithSelectedFrom(activity, arraylist, i);
            activity.finish();
        } else {
            XSPAlertDialog xsdialog = new XSPAlertDialog(activity);
            String s = messagingMain.getString(R.string.str_messaging_page_title_input_group_name_001_003);
            xsdialog.showEditDialog(s, null, messagingMain.getString(R.string.str_btu_skip), new ContactsClickListener(arraylist,activity), new ContactsClickListener(arraylist,activity));
        }
    }
}
