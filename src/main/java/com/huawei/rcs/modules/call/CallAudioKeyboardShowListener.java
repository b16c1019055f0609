package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * Shows the DTMF keypad of the audio call screen's menu.
 */
class CallAudioKeyboardShowListener implements View.OnClickListener {

	final ACT_CallAudioCall activity;

	CallAudioKeyboardShowListener(ACT_CallAudioCall activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.syncMenuState();
	}
}
