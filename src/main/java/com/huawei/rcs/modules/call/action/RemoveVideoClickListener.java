/*
 * Handles a click that drops video from the current call. When CallMeetingHelper.isCallIdle
 * returns false, it reports a click statistic and asks the session to remove video; the activity
 * itself stays open.
 */
package com.huawei.rcs.modules.call.action;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.call.manager.CallSessionManager;

public class RemoveVideoClickListener implements View.OnClickListener {

	private final Activity activity;

	public RemoveVideoClickListener(Activity activity) {
		super();
		this.activity = activity;
	}

	private void switchToAudioCall(CallSession session) {
		AnalysisReporter.reportClickCount1(this.activity, "Call_VideoCalling_Operation", "SwitchTo_Audio");
		session.removeVideo();
	}

	@Override
	public void onClick(View arg0) {
		if (!CallMeetingHelper.isCallIdle(this.activity)) {
			// The session is looked up at each click rather than stored, so it is whatever
			// CallSessionManager reports as current at that moment.
			CallSession session = CallSessionManager.getCurrentSession();
			switchToAudioCall(session);
		}
	}

}
