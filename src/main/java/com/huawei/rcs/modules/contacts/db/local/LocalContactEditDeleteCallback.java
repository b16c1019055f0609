/*
 * After a contact is deleted, logs the event, returns result code 1001 to whoever started
 * ACT_ContactLocalEdit, then finishes it.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.DeleteCallback;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class LocalContactEditDeleteCallback implements DeleteCallback {

    final ACT_ContactLocalEdit activity;

    LocalContactEditDeleteCallback(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onStart() {
    }

    /**
     * onStart does nothing; the result and finish happen only here.
     */
    @Override
    public void onDeleted(ContactsItemInfo contactInfo) {
        LogApi.i(activity.logTag, "mContactDeleteListener onDeletePreExecute -> delete contact");
        // Result code 1001 goes back to the caller, then the activity is finished.
        activity.setResult(1001);
        activity.finish();
    }
}
