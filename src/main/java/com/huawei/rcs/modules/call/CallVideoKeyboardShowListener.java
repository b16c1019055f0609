package com.huawei.rcs.modules.call;

import android.view.View;

/*
 * 类    名：CallVideoKeyboardShowListener
 * 功能描述： 显示拨号键盘
 */
class CallVideoKeyboardShowListener implements View.OnClickListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoKeyboardShowListener(ACT_CallVideoCall $call) {
		videoCall = $call;
	}
	/**
	 * 消息回调
	 * @param $v 触发视图
	 */
	@Override
	public void onClick(View $v) {
		// All keypad logic lives in videoCall.showKeyboardWithTitle; this listener keeps no state.
		videoCall.showKeyboardWithTitle();
	}
}
