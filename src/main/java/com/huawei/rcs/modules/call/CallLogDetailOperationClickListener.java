package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.util.AnalysisReporter;

/*
 * 类    名：CallLogDetailOperationClickListener
 * 功能描述： 通话详情操作点击统计监听器，只统计第一次点击
 */
class CallLogDetailOperationClickListener implements View.OnClickListener {
	final ACT_CallLogDetail detail;
	/**
	 * 构造函数
	 * @param $detail 当前操作界面
	 * @param $op 操作
	 */
	public CallLogDetailOperationClickListener(ACT_CallLogDetail $detail, String $op) {
		detail = $detail;
		this.operation = $op;
	}
	/**
	 * 操作
	 */
	private final String operation;
	/**
	 * 是否为点击
	 */
	private boolean clicked = false;
	/**
	 * 点击监听回调
	 * @param $v 视图
	 */
	@Override
	public void onClick(View $v) {
		// Reports only the first click on this listener instance, so each operation is counted at
		// most once per listener.
		if (!this.clicked) {
			this.clicked = true;
			AnalysisReporter.reportClickCount2(detail, "Contact_Detail_Operation", operation);
		}
	}

}
