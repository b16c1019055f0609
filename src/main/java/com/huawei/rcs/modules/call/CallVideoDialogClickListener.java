package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.component.base.widegt.XSPAlertDialog;

/*
 * 类    名：CallVideoDialogClickListener
 * 功能描述： 对话框回调
 */
class CallVideoDialogClickListener implements View.OnClickListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 对话框控制
	 */
	private final XSPAlertDialog dialog;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 * @param $dialog 提示对话框
	 */
	CallVideoDialogClickListener(ACT_CallVideoCall $call, XSPAlertDialog $dialog) {
		videoCall = $call;
		this.dialog = $dialog;
	}
	/**
	 * 点击回调方法
	 * @param $v 触发的视图
	 */
	@Override
	public void onClick(View $v) {
		// Only dismisses the dialog given at construction; this click does not use videoCall.
		this.dialog.dismiss();
	}
}
