/*
 * Tips bar controller for the contact edit screen that links its dismissal and result reporting to
 * the owning edit activity.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.common.widget.XSWTipsBarController;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * Tips bar for the contact edit screen. It finishes the activity on dismiss when dirty
 * is set.
 */
class ContactEditTipsBar extends XSWTipsBarController {

    final ACT_ContactInfoEdit editActivity;

    ContactEditTipsBar(ACT_ContactInfoEdit activity) {
        editActivity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The base dismiss always runs first. The activity is finished only when its dirty flag is
        // set; otherwise the edit screen stays open.
        if (editActivity.dirty) {
            editActivity.finish();
        }
    }

    @Override
    public void otherWork(Object... objects) {
        ContactsItemInfo info = null;
        if (objects != null) {
            if (objects[0] instanceof ContactsItemInfo) {
                info = (ContactsItemInfo) objects[0];
            }
        }
        // A result is set only when the first argument is a ContactsItemInfo. The info object
        // itself is not sent back, only the input box's current text under "edit_contact_info".
        if (info != null) {
            Intent intent = new Intent();
            intent.putExtra("edit_contact_info", editActivity.inputBox.getInputContent());
            editActivity.setResult(Activity.RESULT_OK, intent);
        }
    }

}
