/*
 * Reacts to touch events on the look-after screen by toggling its controls, and always removes any
 * pending message 1001 from the screen's handler.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.XSEventListener;

/*
 * 类    名：CallLookAfterEventReceiver
 * 功能描述： 远程看护界面触摸事件监听器
 */
class CallLookAfterEventReceiver implements XSEventListener {
	final ACT_CallLookAfter lookAfter;
	/**
	 * 构造函数
	 * @param $lookAfter 远程看护界面
	 */
	CallLookAfterEventReceiver(ACT_CallLookAfter $lookAfter) {
		lookAfter = $lookAfter;
	}
	/**
	 * 窗口事件回调
	 */
	@Override
	public void onXSEvent(Intent $intent) {
		boolean $bottomTouch = $intent.getBooleanExtra("on_bottom_fragement_touch_event", false);
		boolean $contentTouch = $intent.getBooleanExtra("on_content_fragement_touch_event", false);
		// A touch reported only by the bottom fragment does not toggle. A content touch toggles,
		// and so does an event carrying neither flag.
		if (!$bottomTouch || $contentTouch) {
			lookAfter.toggleController();
		}
		lookAfter.handler.removeMessages(1001);
	}

}
