/*
 * Shows the saved tip when a bind finishes, with the same icon, text and colours as the save
 * listener, but without marking the screen modified or unlocking editing; onStart does nothing.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.BindListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class ContactLocalEditSaveResultListener implements BindListener {
    
    final ACT_ContactLocalEdit contactLocalEdit;

    ContactLocalEditSaveResultListener(ACT_ContactLocalEdit contactLocalEdit) {
        this.contactLocalEdit = contactLocalEdit;
    }

    @Override
    public void onStart() {
        // Ignore
    }

    @Override
    public void onFinish(ContactsItemInfo result) {
        contactLocalEdit.tipsBarController.showTipsBar(R.drawable.common_tips_complete,
                R.string.str_contact_saved, R.color.rcs_dark_gray, 0, R.color.rcs_dark_gray, true,
                result);
    }
}
