package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.rcs.modules.contacts.biz.DeleteContactTask;

import java.util.Objects;

class LocalContactEditSyncClick implements View.OnClickListener {

    final ACT_ContactLocalEdit activity;

    LocalContactEditSyncClick(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.contact != null) {
            // Deletes the current contact in the background; requireNonNull fails fast if
            // contactUtil is unset.
            new DeleteContactTask(Objects.requireNonNull(activity.contactUtil), activity.contact).execute();
        }
    }
}
