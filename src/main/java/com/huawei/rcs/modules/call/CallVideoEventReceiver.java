/*
 * Handles frame events for the video call screen. A touch-down cancels pending message 101 and
 * toggles the video menu. A terminate-button click finishes the screen when there is no meeting;
 * otherwise it closes the meeting and shows a closing status. Any event may also carry a
 * too-frequent-click flag that controls a tip.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.XSEventListener;

/*
 * 类    名：CallVideoEventReceiver
 * 功能描述： 窗口事件接收器
 */
class CallVideoEventReceiver implements XSEventListener {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoEventReceiver(ACT_CallVideoCall $call) {
		videoCall = $call;
	}
	/**
	 * 窗口事件数据接收
	 * @param $intent 事件触发附带的数据
	 */
	@Override
	public void onXSEvent(Intent $intent) {
		String $action = $intent.getAction();
		if ("com.huawei.rcs.modules.call.biz.BIZ_Call.EVENT_TOUCH_DOWN".equals($action)) {
			videoCall.handler.removeMessages(101);
			videoCall.toggleVideoMenu();
		} else if ("com.huawei.rcs.modules.call.FRA_CallOutgoingMultiVideoCallMenu.EVENT_TERM_BUTTON_CLICKED".equals($action)) {
			if (videoCall.meeting == null) {
				videoCall.finish();
				return;
			}
			videoCall.meeting.close();
			if (videoCall.topTitleFrame != null) {
				//"会议正在关闭"
				videoCall.topTitleFrame.showStatusText(videoCall.getString(R.string.str_meeting_closing));
			}
		}
		
		// A flagged event shows the tip and schedules message 2 to dismiss it after 1500 ms. Any
		// earlier 2 is removed first, so the timer restarts. An unflagged event dismisses the tip
		// at once while clickTooFrequent is set.
		if ($intent.getBooleanExtra("is_click_too_frequent", false)) {
			videoCall.handler.removeMessages(2);
			videoCall.showTooFrequentTips();
			videoCall.handler.sendEmptyMessageDelayed(2, 1500L);
		} else if (videoCall.clickTooFrequent) {
			videoCall.handler.removeMessages(2);
			videoCall.dismissTips();
		}
	}

}
