/*
 * Handles the edit screen's title bar. The right button saves the contact, and the left button
 * sets a result if something changed, then closes the screen.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

class ContactLocalEditClickListener implements TitleBarClickListener {
    
    final ACT_ContactLocalEdit contactLocalEdit;
    
    ContactLocalEditClickListener(ACT_ContactLocalEdit contactLocalEdit) {
        this.contactLocalEdit = contactLocalEdit;
    }
    
    @Override
    public void onTitleClick(View v) {
        // Ignore
    }
    
    @Override
    public void onRightClick(View v) {
        // A pending count above 1 means an earlier press is still counted, so this press does
        // nothing; only the first press locks editing and saves.
        int pendingCount = contactLocalEdit.adjustPendingCount(true);
        boolean isDoubleClick = pendingCount > 1;
        if (isDoubleClick) {
            return;
        } else {
            contactLocalEdit.lockEditing();
            // An existing contact with a non-blank name is updated; otherwise, or when toContact
            // is false, a new contact is saved.
            if (contactLocalEdit.toContact) {
                if (null != contactLocalEdit.contact
                        && !DBContactsUtil.isBlank(contactLocalEdit.contact.getName())) {
                    contactLocalEdit.saveEditedContact();
                } else {
                    contactLocalEdit.saveNewContact();
                }
            } else {
                contactLocalEdit.saveNewContact();
            }
        }
    }
    
    @Override
    public void onLeftClick(View v) {
        contactLocalEdit.setResultIfChanged();
        contactLocalEdit.finish();
    }
}
