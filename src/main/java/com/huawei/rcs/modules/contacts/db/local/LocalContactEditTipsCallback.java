/*
 * On onDeleted, shows the contact-saved tips bar with the contact on ACT_ContactLocalEdit; unlike
 * LocalContactEditDeleteCallback, it neither sets a result nor finishes the activity.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.DeleteCallback;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class LocalContactEditTipsCallback implements DeleteCallback {

    final ACT_ContactLocalEdit activity;

    LocalContactEditTipsCallback(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDeleted(ContactsItemInfo contactInfo) {
        // The contact goes along as the last argument of showTipsBar.
        activity.tipsBarController.showTipsBar(R.drawable.common_tips_complete,
                R.string.str_contact_saved,
                R.color.rcs_dark_gray, 0, R.color.rcs_dark_gray, true, contactInfo);
    }
}
