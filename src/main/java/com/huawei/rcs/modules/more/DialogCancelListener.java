package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.XSPAlertDialog;

/**
 * A <code>DialogCancelListener</code> instance is used as the listener for
 * the button in the dialog that dismisses the dialog.
 */
class DialogCancelListener implements View.OnClickListener {
    DialogCancelListener(ACT_MoreMyInfo activity, XSPAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; the activity's state is left unchanged.
        dialog.dismiss();
    }

    final ACT_MoreMyInfo activity;
    private final XSPAlertDialog dialog;
}
