/*
 * On every broadcast it is registered for, asks the owner fragment to dial an audio call; the
 * intent content is never read.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallDialAudioReceiver extends BroadcastReceiver {
	CallDialAudioReceiver(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		owner.dialAudioCall();
	}

}
