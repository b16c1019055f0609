/*
 * Handles the end call button in the multi-party video call menu. It disables the button, then
 * sends an EVENT_TERM_BUTTON_CLICKED intent to the owner's event listener when one is set. Finally
 * it posts message 0 to the owner's timeout handler, to run after 5000 ms.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.modules.call.biz.CallMeetingHelper;

class TermButtonClickListener implements View.OnClickListener {
	TermButtonClickListener(FRA_CallOutgoingMultiVideoCallMenu caller) {
		owner = caller;
	}

	final FRA_CallOutgoingMultiVideoCallMenu owner;

	@Override
	public void onClick(final View v) {
		CallMeetingHelper.disableButtons(owner.endCallButton, null);
		if (null != owner.xsEventListener) {
			final Intent pIntent = new Intent("com.huawei.rcs.modules.call.FRA_CallOutgoingMultiVideoCallMenu.EVENT_TERM_BUTTON_CLICKED");
			owner.xsEventListener.onXSEvent(pIntent);
		}
		owner.timeoutHandler.sendEmptyMessageDelayed(0, 5000);
	}

}
