/*
 * Enables the title bar's right button on ACT_ContactInfoEdit only while the input box holds text
 * that differs from the activity's initialText, and disables it otherwise.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.common.widget.XSWInputBox;

class ContactInfoEditInputListener implements XSWInputBox.OnInputContentChangeListener {

    final ACT_ContactInfoEdit activity;

    ContactInfoEditInputListener(ACT_ContactInfoEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onContentChanged(View view, String newValue) {
        // Null or empty input and input equal to initialText both count as unchanged, so clearing
        // the box or retyping the starting value greys the button out.
        if (TextUtils.isEmpty(newValue) || newValue.equals(activity.initialText)) {
            activity.titleBar.setRightEnable(false);
        } else {
            activity.titleBar.setRightEnable(true);
        }
    }
}
