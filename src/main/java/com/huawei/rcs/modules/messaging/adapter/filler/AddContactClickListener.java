/*
 * Popup button handler that closes the owning LinkSpan's menu, if one is open, and passes the
 * span's tapped number to XSContactUtil.addContact.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class AddContactClickListener implements View.OnClickListener {
	final LinkSpan owner;

	AddContactClickListener(LinkSpan linkSpan) {
		this.owner = linkSpan;
	}

	@Override
	public void onClick(View v) {
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		}
		// add to contact
		XSContactUtil.addContact(owner.context, owner.target);
	}
}
