/*
 * Dialog button handler that dials the stored phone through the audio call screen, then dismisses
 * the dialog.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.contact.Phone;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class CallAudioDialogListener implements View.OnClickListener {
    final ACT_CallAudioCall owner;
    private final XSPAlertDialog dialog;
    private final Activity activity;
    /**
     * Stays null when the three-argument constructor is used, so dialPhone then receives null.
     */
    private Phone phone;

    public CallAudioDialogListener(ACT_CallAudioCall owner, XSPAlertDialog dialog, Activity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.activity = activity;
    }
    
    public CallAudioDialogListener(ACT_CallAudioCall owner, XSPAlertDialog dialog, Phone phone, Activity activity) {
        this.owner = owner;
        this.phone = phone;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dialing runs before dismiss, so the dialog is still showing while dialPhone executes.
        owner.dialPhone(activity, phone);
        dialog.dismiss();
    }
}
