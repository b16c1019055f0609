/*
 * On click, passes the clicked view, the held activity and the contact list to
 * ContactUtils.finishWithGroupTopic, which does all the work.
 */
package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.modules.contacts.biz.ContactUtils;

import java.util.ArrayList;

class ContactsClickListener
implements View.OnClickListener {
    Activity activity;
    /**
     * Raw list kept as given and passed unchanged on every click.
     */
    ArrayList contacts;

    public ContactsClickListener(ArrayList contacts, Activity activity) {
        this.contacts = contacts;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactUtils.finishWithGroupTopic(view, this.activity, this.contacts);
    }
}
