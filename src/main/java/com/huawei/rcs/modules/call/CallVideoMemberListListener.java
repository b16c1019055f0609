package com.huawei.rcs.modules.call;

import android.view.View;

/*
 * 类    名：CallVideoMemberListListener
 * 功能描述： 显示成员列表
 */
class CallVideoMemberListListener implements View.OnClickListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoMemberListListener(ACT_CallVideoCall $call) {
		videoCall = $call;
	}
	/**
	 * 消息回调
	 * @param $view 触发视图
	 */
	@Override
	public void onClick(View $view) {
		videoCall.updateMemberCount();
		// The member count is refreshed before the member list slides in.
		videoCall.showContactPanel();
	}

}
