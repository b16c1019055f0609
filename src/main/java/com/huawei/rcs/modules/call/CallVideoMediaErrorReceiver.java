/*
 * Records camera trouble on the video call screen when a media error broadcast has error type 1.
 * permissionDenied is set as well when the intent's flags equal its media_type extra.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallVideoMediaErrorReceiver extends BroadcastReceiver {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoMediaErrorReceiver(ACT_CallVideoCall $call) {
		super();
		videoCall = $call;
	}
	/**
	 * 广播接收器数据回调
	 * @param $context 上下文对象
	 * @param $intent 数据源
	 */
	@Override
	public void onReceive(Context $context, Intent $intent) {
		int $type = $intent.getIntExtra("media_type", 0);
		int $errorType = $intent.getIntExtra("media_error_type", 0);

		// Missing extras read as 0, so an intent without media_error_type changes no flags.
		if ($errorType == 1) {
			if ($intent.getFlags() == $type) {
				videoCall.permissionDenied = true;
				
			}
			videoCall.noCameraPermission = true;
		}
	}

}
