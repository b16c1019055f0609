package com.huawei.rcs.modules.call.action;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.ACT_CallBase;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;

/**
 * Click handler that hangs up the screen's call (or the current call); the engine then reports
 * the call idle and the screen closes on that.
 */
public class HangupClickListener implements View.OnClickListener {

	private final Activity activity;

	public HangupClickListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The click does nothing while no call is in progress.
		if (!CallMeetingHelper.isCallIdle(this.activity)) {
			CallSession session = null;
			if (activity instanceof ACT_CallBase) {
				CallSessionInfo holder = ((ACT_CallBase) activity).getCallService();
				session = holder == null ? null : holder.getCallSession();
			}
			if (session == null) {
				session = CallSessionManager.getCurrentSession();
			}
			if (session != null) {
				AnalysisReporter.reportClickCount1(this.activity, "Call_Operation", "HangUp");
				session.terminate();
			}
		}
	}

}
