package com.huawei.rcs.modules.call;

import android.view.View;

/*
 * 类    名：CallLogDetailToggleClickListener
 * 功能描述： 通信记录详情点击监听器
 */
class CallLogDetailToggleClickListener implements View.OnClickListener {
	/**
	 * Closes alertDialog only when it is showing; a click while it is hidden does nothing.
	 */
	final ACT_CallLogDetail detail;
	/**
	 * 构造函数
	 * @param $detail
	 */
	CallLogDetailToggleClickListener(ACT_CallLogDetail $detail) {
		detail = $detail;
	}
	/**
	 * 点击回调
	 * @param $v 当前点击的视图
	 */
	@Override
	public void onClick(View $v) {
		//是否显示提示对话框
		if (detail.alertDialog.isShowing()) {
			//结束提示对话框
			detail.alertDialog.dismiss();
		}
	}

}
