package com.huawei.rcs.modules.call;

import com.huawei.rcs.log.LogApi;

/*
 * 类    名：CallVideoDelayFinishRunnable
 * 功能描述： 用于延时结束主界面
 */
class CallVideoDelayFinishRunnable implements Runnable {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoDelayFinishRunnable(ACT_CallVideoCall $call) {
		videoCall = $call;
	}

	@Override
	public void run() {
		LogApi.d("ACT_CallVideoCall","delayToFinish finish");  
		// There is no state check here; the screen is finished whenever this runnable runs.
		videoCall.finish();    
	}
}
