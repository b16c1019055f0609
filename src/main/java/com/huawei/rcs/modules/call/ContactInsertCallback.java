/*
 * Callback for an asynchronous contact insertion: logs the start, and on completion shows a saved
 * tip bar, resets the detail screen's pendingState to 0 and logs the end.
 */
package com.huawei.rcs.modules.call;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.ContactInsertListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class ContactInsertCallback implements ContactInsertListener {
    final ACT_CallLogDetail activity;
    
    ContactInsertCallback(ACT_CallLogDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onInsertStart() {
        LogApi.i("----->>ContactModify:", "Contact Insert AsyncTask Begin");
    }

    @Override
    public void onInsertComplete(ContactsItemInfo newContact) {
        // The new contact argument is not read; only completion matters here.
        activity.tipsBarController.showTipsBar(R.drawable.common_tips_complete,R.string.str_contact_saved, R.color.rcs_dark_gray, 0, 0, true, 0);      
        activity.pendingState = 0;
        LogApi.i("----->>ContactModify:", "Contact Insert AsyncTask End");
    }

}
