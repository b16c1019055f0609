/*
 * Dispatches the video call screen's handler messages: an add-video timeout, rotation updates, tip
 * dismissal, ending the session, menu toggling and a guarded finish.
 */
package com.huawei.rcs.modules.call;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.manager.CallSessionManager;

/*
 * 类    名：CallVideoHandler
 * 功能描述： 视频消息处理
 */
class CallVideoHandler extends Handler {
	/**
	 * 视频通话主界面
	 */
	final ACT_CallVideoCall videoCall;
	/**
	 * 构造函数
	 * @param $call 视频通话主界面
	 */
	CallVideoHandler(ACT_CallVideoCall $call) {
		super();
		videoCall = $call;
	}
	/**
	 * 消息回调
	 */
	@Override
	public void handleMessage(Message $msg) {
		switch ($msg.what) {
		case 0:
			// Message 0 with arg1 1010101 finishes the screen when no session is current. If the
			// session type is not 1, it rejects the add-video request and falls back to an audio
			// call.
			if ($msg.arg1 == 1010101) {
				CallSession $callSession = CallSessionManager.getCurrentSession();
				if ($callSession == null) {
					videoCall.finish();
					break;
				}
				if ($callSession.getType() != 1) {
					LogApi.d("ACT_CallVideoCall", "mHandler:  reject because of request time out");
					$callSession.rejectAddVideo();
					videoCall.startAudioCall();
					break;
				}
			}
			// 其余情况不交给父类处理
			return;
		case 1:
			// pendingState holds the latest orientation stored by the orientation listener, so a
			// burst of changes applies only the newest one.
			videoCall.applyVideoRotation(videoCall.pendingState);
			break;
		case 2:
			videoCall.dismissTips();
			break;
		case 3:
			videoCall.dismissTips();
			break;
		case 4:
			videoCall.dismissTips();
			if (videoCall.callSessionHolder != null && videoCall.callSessionHolder.getCallSession() != null && !videoCall.isFinishing()) {
				videoCall.callSessionHolder.getCallSession().terminate();
			}
			break;
		case 101:
			videoCall.toggleVideoMenu();
			break;
		case 123456:
			 // 123456 finishes only when arg1 also equals 123456, so a bare
			 // sendEmptyMessage(123456) is ignored.
			 if ($msg.what == $msg.arg1) {
				 videoCall.finish(); 
			 }   
			 break;
		default:
			break;
		}
		super.handleMessage($msg);
	}
}
