/*
 * Cancel button handler for the LinkSpan popup; it only dismisses the menu, and does nothing when
 * no menu was created.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final LinkSpan owner;

	DismissClickListener(LinkSpan linkSpan) {
		this.owner = linkSpan;
	}

	@Override
	public void onClick(View v) {
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		}
	}
}
