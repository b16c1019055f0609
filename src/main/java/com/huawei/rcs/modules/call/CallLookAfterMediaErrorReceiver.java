/*
 * Sets mediaErrorOccurred on the look-after screen when a broadcast carries media error type 1.
 * Other types, or a missing extra that reads as 0, change nothing, and the flag is never cleared
 * here.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallLookAfterMediaErrorReceiver extends BroadcastReceiver {

	final ACT_CallLookAfter lookAfter;

	CallLookAfterMediaErrorReceiver(ACT_CallLookAfter $lookAfter) {
		lookAfter = $lookAfter;
	}

	@Override
	public void onReceive(Context $context, Intent $intent) {
		int $errorType = $intent.getIntExtra("media_error_type", 0);
		if ($errorType == 1) {
			lookAfter.mediaErrorOccurred = true;
		}
	}

}
