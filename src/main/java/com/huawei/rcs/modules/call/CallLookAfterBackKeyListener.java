/*
 * Lets the back key on the look-after prompt dialog close both the dialog and the look-after
 * screen.
 */
package com.huawei.rcs.modules.call;

import android.content.DialogInterface;
import android.view.KeyEvent;

/*
 * 类    名：CallLookAfterBackKeyListener
 * 功能描述： 对话框返回键监听器
 */
class CallLookAfterBackKeyListener implements DialogInterface.OnKeyListener {
	final ACT_CallLookAfter lookAfter;
	/**
	 * 构造函数
	 * @param $lookAfter 父类界面
	 */
	CallLookAfterBackKeyListener(ACT_CallLookAfter $lookAfter) {
		lookAfter = $lookAfter;
	}
	/**
	 * 键监听回调
	 */
	@Override
	public boolean onKey(DialogInterface $dialog, int $keyCode, KeyEvent $event) {
		// Handles only events with repeat count zero, which covers both the down and up actions;
		// held-key repeats are skipped.
		if ($keyCode == KeyEvent.KEYCODE_BACK && $event.getRepeatCount() == 0) {
			if (lookAfter.promptDialog != null) {
				lookAfter.promptDialog.dismiss();
				lookAfter.finish();
			}
		}
		// Returning false leaves the key unconsumed, so the dialog's own key handling still runs.
		return false;
	}

}
