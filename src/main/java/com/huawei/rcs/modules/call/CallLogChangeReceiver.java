/*
 * Reloads the owner's call log list only when the broadcast action is
 * intent.action.CALLLOG_CHANGED; any other action is ignored.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallLogChangeReceiver  extends BroadcastReceiver {
	CallLogChangeReceiver(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("intent.action.CALLLOG_CHANGED".equals(intent.getAction())){
			owner.callLogList.reload();
		}
	}

}
