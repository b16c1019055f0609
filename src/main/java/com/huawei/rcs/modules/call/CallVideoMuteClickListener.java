package com.huawei.rcs.modules.call;

import android.view.View;

/*
 * 类    名：CallVideoMuteClickListener
 * 功能描述： 静音回调
 */
class CallVideoMuteClickListener implements View.OnClickListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoMuteClickListener(ACT_CallVideoCall $call) {
		videoCall = $call;
	}
	/**
	 * 消息回调
	 * @param $view 触发视图
	 */
	@Override
	public void onClick(View $view) {
		videoCall.updateMemberCount();
		// The button is refreshed after the toggle so that it shows the new mute state.
		videoCall.showContactPanel();
	}

}
