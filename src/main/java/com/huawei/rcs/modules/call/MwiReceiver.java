/*
 * Updates the owner's new message count badge when a message waiting broadcast arrives. If MwiApi
 * reports no waiting message, the badge is hidden. Otherwise it is made visible and shows the
 * count returned for argument 0.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.MwiApi;

/**
 * The Class MwiReceiver.
 */
class MwiReceiver extends BroadcastReceiver {
	MwiReceiver(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		LogApi.d(owner.logTag, "mviReceiveMsgBroadcastReceiver : A MWI message is received");
		if (!MwiApi.getMwiMessageWait()) {
			LogApi.d(owner.logTag, "have no new mail!");
			// INVISIBLE hides the badge but keeps its layout space, so the surrounding views do
			// not shift.
			owner.newMsgCountText.setVisibility(View.INVISIBLE);

		} else {
			owner.newMsgCountText.setVisibility(View.VISIBLE);
			int newMsgCount = MwiApi.getMwiMessageCount(0);
			// The count for argument 2 is only written to the log; the badge text uses the
			// argument 0 count.
			int newEmergentMsgCount = MwiApi.getMwiMessageCount(2);
			LogApi.d(owner.logTag, "newMsgCount = " + newMsgCount + "******newEmergentMsgCount" + newEmergentMsgCount);
			owner.newMsgCountText.setText(newMsgCount + "");
		}
	}

}
