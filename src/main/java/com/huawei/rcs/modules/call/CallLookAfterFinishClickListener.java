/*
 * Closes the look-after screen on any click. It ignores the clicked view and sets no result
 * itself.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

/*
 * 类    名：CallLookAfterFinishClickListener
 * 功能描述： 点击监听器
 */
class CallLookAfterFinishClickListener implements View.OnClickListener {
	final ACT_CallLookAfter lookAfter;
	/**
	 * 构造函数
	 * @param $lookAfter
	 */
	CallLookAfterFinishClickListener(ACT_CallLookAfter $lookAfter) {
		lookAfter = $lookAfter;
	}

	/**
	 * 点击回调
	 */
	@Override
	public void onClick(View $v) {
		lookAfter.finish();
	}
}
