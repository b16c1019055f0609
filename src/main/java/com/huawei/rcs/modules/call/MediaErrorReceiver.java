/*
 * Reads media_type and media_error_type from a media error broadcast and logs both; each defaults
 * to 0 when missing. Only error type 1, while the owner is attached to an ACT_CallAudioCall
 * activity, shows the no camera permission notice. Every other case is only logged.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

/**
 * 收到video报错时，弹出“没有摄像头权限”
 *
 */
class MediaErrorReceiver extends BroadcastReceiver {
	MediaErrorReceiver(FRA_CallOutgoingCallMenu caller) {
		owner = caller;
	}

	final FRA_CallOutgoingCallMenu owner;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		int callCode = intent.getIntExtra("media_type", 0);
		int erroeType = intent.getIntExtra("media_error_type", 0);
		LogApi.d("XSCallFragment", "---->BroadcastReceiver  callCode:" + callCode + "  erroeType:" + erroeType);
		// The null check on getActivity comes first, so a detached fragment skips the notice.
		if (erroeType == 1 && owner.getActivity() != null
				&& owner.getActivity() instanceof ACT_CallAudioCall) {
			owner.showNoCameraPermission();
			intent.addFlags(callCode);
		}

	}

}
