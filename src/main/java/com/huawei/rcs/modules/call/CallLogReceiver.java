/*
 * Reloads the owner's call log list on every broadcast it receives, without checking the action or
 * any extras.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallLogReceiver extends BroadcastReceiver {
	CallLogReceiver(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.callLogList.reload();
	}

}
