/*
 * The too-many-attempts dialog's button calls this; the click only dismisses the dialog it was
 * built with.
 */
package com.huawei.rcs.modules.login.widget;

import android.view.View;

import com.huawei.xs.component.base.widegt.XSPAlertDialog;

/**
 * Closes the too-many-attempts dialog.
 */
class BlockedDialogClickListener implements View.OnClickListener {

    final XSPLogin owner;

    private final XSPAlertDialog dialog;

    BlockedDialogClickListener(XSPLogin owner, XSPAlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing else changes on the login screen.
        dialog.dismiss();
    }
}
