/*
 * Dismisses the activity's confirm dialog on click, and skips the call when no dialog has been
 * created.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class VcardSendClickListener implements View.OnClickListener {
    VcardSendClickListener(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (null != activity.confirmDialog) {
            activity.confirmDialog.dismiss();
        }
    }
    
    final ACT_MoreSendVcard activity;
}
