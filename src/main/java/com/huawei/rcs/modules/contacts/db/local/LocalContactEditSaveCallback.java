/*
 * When an update finishes, shows the contact-saved tips bar with the contact, then refreshes the
 * activity's views and notifies that the contact changed.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.UpdateCallback;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class LocalContactEditSaveCallback implements UpdateCallback {

    final ACT_ContactLocalEdit activity;

    LocalContactEditSaveCallback(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onUpdated(ContactsItemInfo contactInfo) {
        activity.tipsBarController.showTipsBar(R.drawable.common_tips_complete,
                R.string.str_contact_saved,
                R.color.rcs_dark_gray, 0, R.color.rcs_dark_gray, true, contactInfo);
        // Views are refreshed before the change notification, and both follow the tips bar.
        activity.refreshViews();
        activity.notifyContactChanged();
    }
}
