package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

/*
 * 类    名：CallLogDetailContactClickListener
 * 功能描述： 通话记录详情联系人点击监听器
 */
class CallLogDetailContactClickListener implements View.OnClickListener {
	final ACT_CallLogDetail detail;
	/**
	 * 构造函数
	 * @param $detail　通信详情界面
	 */
	CallLogDetailContactClickListener(ACT_CallLogDetail $detail) {
		detail = $detail;
	}
	/**
	 * 点击回调
	 * @param $v 视图
	 */
	@Override
	public void onClick(View $v) {
		// Closes the popup first, then opens the contact detail for the current peerNumber.
		detail.dismissPopup();
		//启动对联系人信息界面
		XSContactUtil.openContactDetail(detail, detail.peerNumber, 2);
	}

}
