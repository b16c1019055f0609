/*
 * When clicked, this turns every current call session into one conference, but only if no
 * conference is established yet. It then puts the audio call screen into its pending-conference
 * state and shows the conference hint. Clicks made while a conference is established do nothing.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.log.LogApi;

import java.util.List;

/*
 * 类    名：CallAudioConferenceClickListener
 * 功能描述： 语音电话点击事件回调
 */
class CallAudioConferenceClickListener implements View.OnClickListener {
	/**
	 * 语音电话界面
	 */
	final ACT_CallAudioCall audioCall;
	/**
	 * 构造函数
	 * @param $call
	 */
	CallAudioConferenceClickListener(ACT_CallAudioCall $call){
		audioCall = $call;
	}

	@Override
	public void onClick(View $v) {
		LogApi.d("XSCallActivity", "ACT_CallTalking onClick_enterConference isConferenceEstablished:" + ConferenceApi.isConferenceEstablished());
		if(!ConferenceApi.isConferenceEstablished()) {
			List<CallSession> $list = CallApi.getCallSessionList();
			long $ids[] = new long[$list.size()];
			for(int $i=0; $i<$list.size(); ++$i) {
				$ids[$i] = $list.get($i).getSessionId();
			}
			ConferenceApi.createConf($list, null, null);
			//提示创建会议中
			audioCall.updateConferenceState(false);
			audioCall.middleInfoFragment.getConferenceHint().show();
		}
	}
}
