/*
 * Handles the accept and reject buttons for a video switch request during a call. Either button is
 * ignored once the owner's counter is above 1. Otherwise the click is logged and passed on to a
 * new AcceptVideoClickListener or RejectVideoClickListener built for the owner's activity. Any
 * other view id does nothing.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.action.AcceptVideoClickListener;
import com.huawei.rcs.modules.call.action.RejectVideoClickListener;

class VideoSwitchClickListener implements View.OnClickListener {
	VideoSwitchClickListener(FRA_CallOutgoingCallMenu caller) {
		owner = caller;
	}

	final FRA_CallOutgoingCallMenu owner;

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.ibtn_incoming_answer_switch_video:
			// A counter of 0 or 1 lets the accept go through; 2 or more returns before any log or
			// call.
			if (FRA_CallOutgoingCallMenu.getCounter(owner) > 1) {
				return;
			}
			LogApi.d("XSCallFragment",
					"mRequestToAudioClick::ibtn_incoming_answer_switch_video   request accept");
			new AcceptVideoClickListener(owner.getActivity()).onClick(view);
			break;

		case R.id.ibtn_incoming_hungup_switch_video:
			if (FRA_CallOutgoingCallMenu.getCounter(owner) > 1) {
				return;
			}
			LogApi.d("XSCallFragment",
					"mRequestToAudioClick::ibtn_incoming_hungup_switch_video   request reject");
			new RejectVideoClickListener(owner.getActivity()).onClick(view);
			break;
		}
	}
}
