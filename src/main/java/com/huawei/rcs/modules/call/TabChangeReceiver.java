/*
 * Notifies the owner's call log list view of a tab change whenever the EXTRA_TAB_ID extra is not
 * KEYPAD_TAB_ID, and also when the extra is missing.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TabChangeReceiver extends BroadcastReceiver {
	TabChangeReceiver(FRA_CallMain caller) {
		owner = caller;
	}

	final FRA_CallMain owner;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!"KEYPAD_TAB_ID".equals(intent.getStringExtra("com.huawei.rcs.modules.main.EXTRA_TAB_ID"))) {
			owner.callLogListView.onTabChanged();
		}
	}

}
