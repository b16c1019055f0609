/*
 * Records a call-diagnoses broadcast: it reads the result code and source, logs both, and passes
 * them to ACT_DebugViewError.addDiagnoses only when neither is -1, the default for a missing
 * extra.
 */
package com.huawei.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class DiagnosesReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int code = intent.getIntExtra("call_diagnoses_result", -1);
		int src = intent.getIntExtra("call_diagnoses_src", -1);

		Log.d("ERRORCODE", " " + code + " " + src);

		if (-1 != code && -1 != src) {
			ACT_DebugViewError.addDiagnoses(code, src);
		}
	}
}
