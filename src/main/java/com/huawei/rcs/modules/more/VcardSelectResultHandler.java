/*
 * Turns the contacts chosen in a selection screen into a list of their numbers and passes it to
 * ContactUiUtil.finishWithAccounts for the given activity. A null or empty selection returns
 * without calling it.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.modules.contacts.biz.ContactUiUtil;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;

/**
 * Handler which get the tv data information list returned by Intent.
 */
class VcardSelectResultHandler implements FrameItemFactory {

    @Override
    public void handle(Activity activity, Intent intent) {
        // Unchecked cast of the serializable extra. The numbers are copied in the list's order,
        // and duplicates are kept.
        ArrayList<ContactsItemInfo> list = (ArrayList<ContactsItemInfo>) intent
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<String> accounts = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            accounts.add(list.get(i).getNumber());
        }

        /* pass the selected accounts on. */
        ContactUiUtil.finishWithAccounts(activity,accounts);
    }
}
