package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.contacts.biz.InsertCallback;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class LocalContactEditDeleteCallback implements InsertCallback {

    final ACT_ContactLocalEdit activity;

    LocalContactEditDeleteCallback(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onInserted(ContactsItemInfo contactInfo) {
        LogApi.i(activity.TAG, "mContactDeleteListener onDeletePreExecute -> delete contact");
        // Result code 1001 goes back to the caller, then the activity behind mContext is finished.
        activity.setResult(1001);
        activity.mContext.finish();
    }
}
