/*
 * Reloads the fragment's call-log list on every change to the observed content, whatever
 * selfChange says; onChange runs on the Handler passed to the constructor.
 */
package com.huawei.rcs.modules.call;

import android.database.ContentObserver;
import android.os.Handler;

class CallMainContentObserver extends ContentObserver {

	final FRA_CallMain callMain;

	CallMainContentObserver(FRA_CallMain callMain, Handler handler) {
		super(handler);
		this.callMain = callMain;
	}

	@Override
	public void onChange(boolean selfChange) {
		callMain.callLogList.reload();
	}
}
