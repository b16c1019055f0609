/*
 * Dismisses the given alert dialog when clicked and does nothing else.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class RegisterDialogCancelListener implements View.OnClickListener {
    final ACT_Register registerActivity;
    private final XSPAlertDialog dialog;

    RegisterDialogCancelListener(ACT_Register registerActivity,
            XSPAlertDialog dialog) {
        this.registerActivity = registerActivity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
