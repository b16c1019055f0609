/*
 * Title bar handler for ACT_ContactLocalEdit: left click prepares exit and goes back; right click
 * validates, collects input and either saves a new contact or updates an existing one.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarListener;
import com.huawei.xs.widget.contacts.db.ContactUtils;

class LocalContactEditTitleListener implements TitleBarListener {

    final ACT_ContactLocalEdit activity;

    LocalContactEditTitleListener(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onLeftClick(View view) {
        // prepareExit runs before goBack.
        activity.prepareExit();
        activity.goBack();
    }

    @Override
    public void onRightClick(View view) {
        // Proceeds only when validateInput(true) returns 1 or less.
        if (activity.validateInput(true) <= 1) {
            activity.collectInput();
            if (activity.editExisting) {
                // In edit mode, a null contact or one with a blank phone number goes through
                // saveContact; only a contact with a non-blank phone number is updated.
                if (activity.contact == null || ContactUtils.isBlank(activity.contact.getPhoneNumber())) {
                    activity.saveContact();
                } else {
                    activity.updateContact();
                }
            } else {
                activity.saveContact();
            }
        }
    }

    @Override
    public void onTitleClick(View view) {
    }
}
