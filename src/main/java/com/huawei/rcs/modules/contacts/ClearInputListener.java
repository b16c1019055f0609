/*
 * Clears the manual input field on click by setting the activity's inputEdit text to an empty
 * string.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class ClearInputListener implements View.OnClickListener {
    final ACT_ManualInputBase activity;

    ClearInputListener(ACT_ManualInputBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.inputEdit.setText("");
    }
}
