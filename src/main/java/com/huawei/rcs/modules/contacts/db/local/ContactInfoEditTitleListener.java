/*
 * Routes title bar clicks for ACT_ContactInfoEdit: left closes the activity, right may save, and a
 * title click does nothing.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class ContactInfoEditTitleListener implements TitleBarClickListener {

    final ACT_ContactInfoEdit activity;

    ContactInfoEditTitleListener(ACT_ContactInfoEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

    @Override
    public void onRightClick(View v) {
        // The save runs only when adjustPendingCount(true) returns 1 or less; a result of 2 or
        // more makes the click do nothing.
        if (activity.adjustPendingCount(true) <= 1) {
            activity.saveContact();
        }
    }

    @Override
    public void onTitleClick(View v) {
    }
}
