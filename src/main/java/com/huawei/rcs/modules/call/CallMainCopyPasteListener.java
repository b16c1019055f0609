/*
 * Handles item-button clicks from the copy-paste result. Each click is reported to analytics, then
 * the call-log detail screen opens for the peer_num extra. Other actions are ignored.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.XSEventListener;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class CallMainCopyPasteListener implements XSEventListener {
	
	final FRA_CallMain callMain;
	
	CallMainCopyPasteListener(FRA_CallMain callMain) {
		this.callMain = callMain;
	}
	
	@Override
	public void onXSEvent(Intent intent){
		if ("EVENT_ITEM_BUTTON_CLICK".equals(intent.getAction())) {
		    AnalysisReporter.reportClickCount1(callMain.context, "SuperDial_Copy_Paste", "SuperSearch");
		    String peerNumber = intent.getStringExtra("peer_num");
		    CallDetailNavigator.startCallLogDetailByNumber(callMain.getActivity(), peerNumber);
		}
	}
}
