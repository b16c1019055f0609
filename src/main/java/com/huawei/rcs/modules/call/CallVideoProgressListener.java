package com.huawei.rcs.modules.call;

import com.huawei.xs.widget.base.service.OrientationCallback;

/*
 * 类    名：CallVideoProgressListener
 * 功能描述： 屏幕方向监听器
 */
class CallVideoProgressListener implements OrientationCallback {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoProgressListener(ACT_CallVideoCall $call) {
		videoCall = $call;
	}
	/**
	 * 方向改变回调
	 * @param $type 改变类型
	 */
	@Override
	public void onOrientationChange(int $type) {
		videoCall.pendingState = $type;
		// Only the latest orientation is kept. At most one message 1 is queued, and it reads the
		// value when handled.
		if (!videoCall.handler.hasMessages(1)) {
			videoCall.handler.sendEmptyMessage(1);
		}
	}

}
