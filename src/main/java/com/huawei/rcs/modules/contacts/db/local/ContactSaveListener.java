/*
 * Handles the end of a contact save started from ACT_ContactInfoEdit. When the save finishes, it
 * shows the saved tips bar, passing the saved contact along, and marks the edit activity dirty.
 * The start callback does nothing.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.BindListener;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

class ContactSaveListener implements BindListener {
    final ACT_ContactInfoEdit editActivity;

    ContactSaveListener(final ACT_ContactInfoEdit contactInfoEdit) {
        editActivity = contactInfoEdit;
    };

    @Override
    public void onStart() {
    };

    @Override
    public void onFinish(final ContactsItemInfo info) {

        editActivity.tipsBarController.showTipsBar(R.drawable.common_tips_complete,
                R.string.str_contact_saved, R.color.rcs_dark_gray, 0, R.color.rcs_dark_gray, true, info);
        editActivity.markDirty();
    };
}
