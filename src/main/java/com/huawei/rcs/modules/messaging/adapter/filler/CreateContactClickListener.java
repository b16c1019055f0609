/*
 * Popup button handler that closes the owning LinkSpan's menu if it is shown, then opens contact
 * creation for the span's number through XSContactUtil.createContact, passing null as the second
 * argument.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class CreateContactClickListener implements View.OnClickListener {
	final LinkSpan owner;

	CreateContactClickListener(LinkSpan linkSpan) {
		this.owner = linkSpan;
	}

	@Override
	public void onClick(View v) {
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		}
		// create contact
		XSContactUtil.createContact(owner.context, null, owner.target);
	}
}
