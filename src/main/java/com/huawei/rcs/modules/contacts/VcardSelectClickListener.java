/*
 * Click handler that has the select screen send a vCard to the stored phone and then dismisses the
 * dialog.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.contact.Phone;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class VcardSelectClickListener implements View.OnClickListener {
    final ACT_VcardSelect vcardSelect;
    private Phone phone;
    private final XSPAlertDialog dialog;

    /**
     * This constructor leaves phone null, so onClick passes null to sendVcardTo.
     */
    public VcardSelectClickListener(ACT_VcardSelect select, XSPAlertDialog dialog) {
        this.vcardSelect = select;
        this.dialog = dialog;
    }

    public VcardSelectClickListener(ACT_VcardSelect select, XSPAlertDialog dialog, Phone phone) {
        this.vcardSelect = select;
        this.phone = phone;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The vCard is sent before the dialog is dismissed.
        this.vcardSelect.sendVcardTo(this.phone);
        this.dialog.dismiss();
    }

}
