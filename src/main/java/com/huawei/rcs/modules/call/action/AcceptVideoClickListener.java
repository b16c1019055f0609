package com.huawei.rcs.modules.call.action;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.call.manager.CallSessionManager;

/**
 * Click handler that takes up the far end's offer to add video to the current call; the engine
 * then reports the call type changed.
 */
public class AcceptVideoClickListener implements View.OnClickListener {

	private final Activity activity;

	public AcceptVideoClickListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (!CallMeetingHelper.isCallIdle(this.activity)) {
			CallSession session = CallSessionManager.getCurrentSession();
			if (session != null) {
				AnalysisReporter.reportClickCount1(this.activity, "Call_AudioCalling_Operation", "Accept_Video");
				session.acceptAddVideo();
			}
		}
	}

}
