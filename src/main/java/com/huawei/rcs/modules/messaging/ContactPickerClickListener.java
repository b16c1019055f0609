/*
 * Forwards a click to ContactUiUtil.finishWithGroupTopic, passing along the clicked view and the
 * activity and contact list given at construction.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.modules.contacts.biz.ContactUiUtil;

import java.util.ArrayList;

class ContactPickerClickListener implements View.OnClickListener {
    /**
     * Only the reference is stored, so the click passes the list as it stands at click time,
     * including changes the caller made after construction.
     */
    ArrayList selectedContacts;
    Activity activity;

    public ContactPickerClickListener(ArrayList selContacts, Activity activity) {
        this.selectedContacts = selContacts;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactUiUtil.finishWithGroupTopic(view, this.activity, this.selectedContacts);
    }
}
