/*
 * Handles the transfer button during an audio call based on how many call sessions exist. With
 * none, or a null list, nothing happens. With one, the owner enters transfer mode and opens member
 * selection. With exactly two, the current session is transferred to whichever session reports
 * status 5, and the transfer button is shown pressed. Three or more sessions are ignored.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;

import java.util.List;

/**
 * 
 * 盲转\咨询转监听
 */
class AttendedTransferClickListener implements View.OnClickListener {
	AttendedTransferClickListener(ACT_CallAudioCall caller) {
		owner = caller;
	}

	final ACT_CallAudioCall owner;

	@Override
	public void onClick(View v) {
		List<CallSession> callSessions = CallApi.getCallSessionList();
		if (null == callSessions || callSessions.isEmpty()) {
			return;
		}

		if (1 == callSessions.size()) {
			owner.inTransfer = true;
			owner.openNewCallMemberSelect();

		}
		if (2 == callSessions.size()) {
			for (CallSession session : callSessions) {
				if (5 == session.getStatus()) {
					owner.middleInfoFragment.showTransferState();
					owner.outgoingThreePtyMenu.callTransferButton.setBackgroundResource(R.drawable.call_contrl_button_press);
					owner.outgoingThreePtyMenu.callTransferButton.setPressed(true);
					owner.callSessionHolder.getCallSession().callAttendedTransfer(session.getSessionId());
				}
			}
		}
	}

}
