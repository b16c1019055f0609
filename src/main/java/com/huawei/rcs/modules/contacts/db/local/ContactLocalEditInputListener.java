/*
 * Enables the save button only while both the name and the number input hold text, and disables it
 * as soon as the changed input becomes empty.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.common.widget.XSWInputBox;

class ContactLocalEditInputListener implements XSWInputBox.OnInputContentChangeListener {
    
    final ACT_ContactLocalEdit contactLocalEdit;
    
    ContactLocalEditInputListener(ACT_ContactLocalEdit contactLocalEdit) {
        this.contactLocalEdit = contactLocalEdit;
    }

    @Override
    public void onContentChanged(View view, String content) {
        // A non-empty change while the other input is still empty leaves the button as it was.
        if (TextUtils.isEmpty(content)) {
            contactLocalEdit.titleBar.setRightEnable(false);
        } else if (!TextUtils.isEmpty(contactLocalEdit.nameInput.getInputContent())
                && !TextUtils.isEmpty(contactLocalEdit.numberInput.getInputContent())) {
            contactLocalEdit.titleBar.setRightEnable(true);
        }
    }

}
