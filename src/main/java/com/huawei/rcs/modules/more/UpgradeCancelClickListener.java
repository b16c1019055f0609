/*
 * Handles the upgrade dialog's cancel button: it closes the dialog, saves the version reminder
 * flag as true, and closes the upgrade activity.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class UpgradeCancelClickListener implements View.OnClickListener {
    final ACT_MoreUpgrade activity;

    UpgradeCancelClickListener(ACT_MoreUpgrade activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismissDialog();
        activity.saveVersionRemind(true);
        activity.finish();
    }
}
