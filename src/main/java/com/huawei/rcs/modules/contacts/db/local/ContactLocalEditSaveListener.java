/*
 * Reacts to a finished contact save on the edit screen: it shows the saved tip for the returned
 * contact, marks the screen as modified and unlocks editing; onReset does nothing.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class ContactLocalEditSaveListener implements ContactListener {
    
    final ACT_ContactLocalEdit contactLocalEdit;

    ContactLocalEditSaveListener(ACT_ContactLocalEdit contactLocalEdit) {
        this.contactLocalEdit = contactLocalEdit;
    }
    
    @Override
    public void onReset() {
        // Ignore
    }
    
    @Override
    public void onContactBound(ContactsItemInfo result) {
        contactLocalEdit.tipsBarController.showTipsBar(R.drawable.common_tips_complete,
                R.string.str_contact_saved, R.color.rcs_dark_gray, 0, R.color.rcs_dark_gray, true,
                result);
        contactLocalEdit.markModified();
        // This pairs with the lockEditing call made when the save button is pressed.
        contactLocalEdit.unlockEditing();
    }
}
