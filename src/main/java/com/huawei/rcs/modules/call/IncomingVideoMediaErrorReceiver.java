/*
 * Tells the incoming video menu that the video channel has closed, but only when media_error_type
 * is 1. A missing extra reads as 0 and is ignored.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class IncomingVideoMediaErrorReceiver extends BroadcastReceiver {

	final FRA_CallIncomingVideoCallMenu incomingVideoMenu;

	IncomingVideoMediaErrorReceiver(FRA_CallIncomingVideoCallMenu incomingVideoMenu) {
		this.incomingVideoMenu = incomingVideoMenu;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getIntExtra("media_error_type", 0) == 1){
			incomingVideoMenu.onVideoChannelClosed();
		}
	}
}
