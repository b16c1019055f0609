/*
 * Runs when the end call timeout fires and does the same work for any message. If
 * CallSessionManager has a current session, that session is terminated. It then logs the step and
 * finishes the owner's activity. TermButtonClickListener schedules it 5000 ms after the end button
 * is pressed.
 */
package com.huawei.rcs.modules.call;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.manager.CallSessionManager;

/**
 * 挂機超時計時器
 * 
 */
class TermTimeoutHandler extends Handler {
	TermTimeoutHandler(FRA_CallOutgoingMultiVideoCallMenu caller) {
		super();
		owner = caller;
	}

	final FRA_CallOutgoingMultiVideoCallMenu owner;

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		final CallSession session = CallSessionManager.getCurrentSession();
		if (session != null) {
			session.terminate();
		}

		LogApi.e("XSCallFragment", "termTimeoutHandler:: getActivity().finish()");
		owner.getActivity().finish();
	};

}
