/*
 * Keeps the save button of ACT_ContactLocalEdit in step with its name and number inputs.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.common.widget.XSWInputBox;

class LocalContactEditInputListener implements XSWInputBox.OnInputContentChangeListener {

    final ACT_ContactLocalEdit activity;
    
    LocalContactEditInputListener(ACT_ContactLocalEdit ownerActivity) {
        activity = ownerActivity;
    }

    @Override
    public void onContentChanged(View view, String newValue) {

        // Empty input always disables the button.
        if (TextUtils.isEmpty(newValue)) {
            activity.titleBar.setRightEnable(false);
        } else {
            // Non-empty input enables it only when both the name and number boxes hold text;
            // otherwise the button keeps its current state and is not turned off.
            if (!TextUtils.isEmpty(activity.nameInput.getInputContent())
                    && !TextUtils.isEmpty(activity.numberInput.getInputContent())) {
                activity.titleBar.setRightEnable(true);
            }
        }
    }
}
