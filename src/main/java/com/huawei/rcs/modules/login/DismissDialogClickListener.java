/*
 * Click handler for the forget-password screen that dismisses the alert dialog handed to its
 * constructor and does nothing else with the activity.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final ACT_LoginForgetPassword forgetPasswordActivity;

    private final XSPAlertDialog dialog;

    DismissDialogClickListener(ACT_LoginForgetPassword forgetPasswordActivity, XSPAlertDialog dialog) {
        this.forgetPasswordActivity = forgetPasswordActivity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }

}
