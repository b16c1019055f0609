/*
 * Turns a click on the audio-call screen into a switch to the video-call screen. When
 * CallMeetingHelper.isCallIdle returns false, it records a click statistic, starts
 * ACT_CallVideoCall with "from" and "to" extras naming source and target, and finishes the hosting
 * activity.
 */
package com.huawei.rcs.modules.call.action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.ACT_CallVideoCall;
import com.huawei.rcs.modules.call.biz.CallMeetingHelper;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class AddVideoClickListener implements View.OnClickListener {

	private final Activity activity;
	
	public AddVideoClickListener(Activity activity) {
		super();
		this.activity = activity;
	}

	//switch the audio call to a video call
	private void switchToVideoCall() {
		AnalysisReporter.reportClickCount1(this.activity, "Call_AudioCalling_Operation", "SwitchTo_VideoCall");

		Intent upToVideoCallIntent = new Intent(this.activity, ACT_CallVideoCall.class);
		LogApi.d("AddVideoButtonClickListener", "upToVideoCall\ufffd\ufffd: AudioCall add to VideoCall");
		upToVideoCallIntent.putExtra("from", "AddVideoButtonClickListener");
		upToVideoCallIntent.putExtra("to", "ACT_CallVideoCall");
		this.activity.startActivity(upToVideoCallIntent);
		this.activity.finish();
	}
	
	@Override
	public void onClick(View arg0) {
		// Clicks while isCallIdle returns true are ignored, so no screen is opened or closed.
		if (!CallMeetingHelper.isCallIdle(this.activity)) {
			switchToVideoCall();
		}
	}

}
