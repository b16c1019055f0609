/*
 * Dialog key handler for the look-after screen that closes it on a back press, but only when the
 * family helper exists.
 */
package com.huawei.rcs.modules.call;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CallLookAfterKeyListener implements DialogInterface.OnKeyListener {
    private final ACT_CallLookAfter lookAfterActivity;

    CallLookAfterKeyListener(ACT_CallLookAfter after) {
        this.lookAfterActivity = after;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK, and a repeat count of 0 limits this to the first
        // press.
        if (keyCode == 4 && event.getRepeatCount() == 0 && this.lookAfterActivity.familyHelper != null) {
            this.lookAfterActivity.familyHelper.dismiss();
            this.lookAfterActivity.finish();
        }
        // Returning false leaves the key unconsumed, so the dialog's default handling still runs.
        return false;
    }
}
