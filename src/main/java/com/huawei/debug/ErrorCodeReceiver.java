/*
 * Turns an error-code broadcast into an entry for ACT_DebugViewError. Its three string extras are
 * logged as one line and passed to addError; a missing extra arrives as null and prints as "null"
 * in the log.
 */
package com.huawei.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ErrorCodeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String code = intent.getStringExtra("log_errorcode_code");
		String time = intent.getStringExtra("log_errorcode_time");
		String desc = intent.getStringExtra("log_errorcode_desc");

		String errorLog = code + " " + time + " " + desc;

		Log.d("ERRORCODE", errorLog);

		ACT_DebugViewError.addError(code, time, desc);
	}

}
