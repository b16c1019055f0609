/*
 * Handles completion for ACT_ContactInfoEdit: when onDeleted fires, it shows a contact-saved tips
 * bar carrying the contact, then calls the activity's afterSave.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.DeleteCallback;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class ContactInfoEditSaveCallback implements DeleteCallback {

    final ACT_ContactInfoEdit activity;

    ContactInfoEditSaveCallback(ACT_ContactInfoEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDeleted(ContactsItemInfo contactInfo) {
        activity.tipsBarController.showTipsBar(R.drawable.common_tips_complete, R.string.str_contact_saved,
                R.color.rcs_dark_gray, 0, R.color.rcs_dark_gray, true, contactInfo);
        // afterSave runs only after the tips bar has been shown.
        activity.afterSave();
    }
}
