/*
 * Secondary-click counterpart of the primary listener: a tap hands the fragment's current
 * callSession and peerInfo to clickHandler.onSecondaryClick.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class AudioMiddleInfoSecondaryClick implements View.OnClickListener {

	final FRA_CallAudioMiddleInfo audioMiddleInfo;

	AudioMiddleInfoSecondaryClick(FRA_CallAudioMiddleInfo audioMiddleInfo) {
		this.audioMiddleInfo = audioMiddleInfo;
	}

	@Override
	public void onClick(View v) {
		audioMiddleInfo.clickHandler.onSecondaryClick(audioMiddleInfo.callSession, audioMiddleInfo.peerInfo);
	}

}
