package com.huawei.rcs.modules.assist.biz;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.modules.assist.AssistModule;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;

/**
 * Runs once the picked vCards were sent to the TV: arms the wait for the TV's result, then turns
 * the multi-selection into a list of accounts and finishes the activity with them.
 */
public class ContactsPickResultHandler implements FrameItemFactory {
    public ContactsPickResultHandler() {
    }

    @Override
    public void handle(Activity activity, Intent intent) {
        ArrayList selected = (ArrayList) intent.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        // With no selection nothing is returned and the activity is left as it is.
        if (selected != null && !selected.isEmpty()) {
            ArrayList accounts = new ArrayList();

            for (int i = 0; i < selected.size(); ++i) {
                // Every element must be a ContactsItemInfo, otherwise the cast throws.
                accounts.add(((ContactsItemInfo) selected.get(i)).getAccount());
            }

            // The vCards are out: wait for the TV's result, or time out.
            AssistModule.getInstance().getSendContactsHelper().scheduleTimeout();
            ContactUtils.finishWithSelected(activity, accounts);
        }
    }
}
