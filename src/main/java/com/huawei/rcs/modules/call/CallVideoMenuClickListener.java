package com.huawei.rcs.modules.call;

import android.view.View;

/*
 * 类    名：CallVideoMenuClickListener
 * 功能描述： 点击弹出菜单
 */
class CallVideoMenuClickListener implements View.OnClickListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoMenuClickListener(ACT_CallVideoCall $call) {
		videoCall = $call;
	}
	/**
	 * 消息回调
	 * @param $v 触发视图
	 */
	@Override
	public void onClick(View $v) {
		// All menu logic lives in videoCall.showMenu; this listener keeps no state.
		videoCall.showKeyboardWithTitle();
	}
}
