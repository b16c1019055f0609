package com.huawei.rcs.modules.call.action;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.ACT_CallVideoCall;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.call.manager.CallSessionManager;

/**
 * Click handler that turns down the far end's offer to add video; the call goes on as audio, so
 * the video screen goes back to the audio screen.
 */
public class RejectVideoClickListener implements View.OnClickListener {

	private final Activity activity;

	public RejectVideoClickListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!CallMeetingHelper.isCallIdle(this.activity)) {
			CallSession session = CallSessionManager.getCurrentSession();
			if (session != null) {
				AnalysisReporter.reportClickCount1(this.activity, "Call_AudioCalling_Operation", "Reject_Video");
				session.rejectAddVideo();
			}
			if (activity instanceof ACT_CallVideoCall) {
				((ACT_CallVideoCall) activity).startAudioCall();
			}
		}
	}

}
