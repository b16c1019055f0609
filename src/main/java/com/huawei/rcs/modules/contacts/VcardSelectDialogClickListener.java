/*
 * Closes ACT_VcardSelect with a chosen phone entry when a dialog option is clicked, then dismisses
 * that dialog.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.contact.Phone;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

class VcardSelectDialogClickListener implements View.OnClickListener {
	
	final ACT_VcardSelect activity;

	private final XSPAlertDialog dialog;

	/**
	 * Stays null when the two-argument constructor is used, and is passed to finishWithContact as
	 * is.
	 */
	private Phone phone;

	public VcardSelectDialogClickListener(ACT_VcardSelect activity,
			XSPAlertDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	public VcardSelectDialogClickListener(ACT_VcardSelect activity,
			XSPAlertDialog dialog, Phone phone) {
		super();
		this.activity = activity;
		this.phone = phone;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The activity is finished with the phone before the dialog is dismissed.
		activity.finishWithContact(phone);
		dialog.dismiss();
	}

}
