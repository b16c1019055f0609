package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoHideMemberListListener implements View.OnClickListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoHideMemberListListener(ACT_CallVideoCall $call) {
		videoCall = $call;
	}
	/**
	 * 消息回调
	 * @param $v 触发视图
	 */
	@Override
	public void onClick(View $v) {
		// Delegates to videoCall.hideContactPanel; this listener keeps no state and ignores the
		// view.
		videoCall.hideContactPanel();
	}
}
