/*
 * Confirm button of the multi-select input screen; a click hands control to the activity's
 * toggleAndBroadcast with no checks of its own.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class MultiSelectConfirmListener implements View.OnClickListener {
    final ACT_ManualInputMultiSelect activity;

    MultiSelectConfirmListener(ACT_ManualInputMultiSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleAndBroadcast();
    }
}
