/*
 * Callback for an asynchronous contact deletion: logs the start and, once the deletion completes,
 * logs the end and finishes the detail screen.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.ContactDeleteListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class ContactDeleteCallback implements ContactDeleteListener  {
    final ACT_CallLogDetail activity;
    
    ContactDeleteCallback(ACT_CallLogDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteStart() {
        LogApi.i("----->>ContactModify:", "Contact Delete AsyncTask Begin");
    }

    @Override
    public void onDeleteComplete(ContactsItemInfo deletedContact) {
        LogApi.i("----->>ContactModify:", "Contact Delete AsyncTask End");
        activity.finish();
    }

}
