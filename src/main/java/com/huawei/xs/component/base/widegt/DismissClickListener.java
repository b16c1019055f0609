package com.huawei.xs.component.base.widegt;

import android.view.View;

/**
 * 点击后关闭对话框的监听器
 */
class DismissClickListener implements View.OnClickListener {
	/**
	 * XSPAlertDialog实体
	 */
	final XSPAlertDialog owner;

	/**
	 * 构造
	 * 
	 * @param dialog
	 *            XSPAlertDialog对象
	 */
	DismissClickListener(XSPAlertDialog dialog) {
		this.owner = dialog;
	}

	/**
	 * 点击消失
	 * 
	 * @param view
	 */
	@Override
	public void onClick(View view) {
		// Closes whichever dialog the owner currently holds, which may differ from the clicked
		// view's dialog.
		owner.dismiss();
	}

}
