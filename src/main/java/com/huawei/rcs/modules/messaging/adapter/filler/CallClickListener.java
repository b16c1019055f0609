/*
 * Popup button handler that closes the LinkSpan's menu if it is shown, then starts a voice call to
 * the span's number through startCall.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.view.View;

class CallClickListener implements View.OnClickListener {
	final LinkSpan owner;

	CallClickListener(LinkSpan linkSpan) {
		this.owner = linkSpan;
	}

	@Override
	public void onClick(View v) {
		if (owner.popupWindow != null) {
			owner.popupWindow.dismiss();
		}

		owner.startCall(owner.target);
	}
}
