/*
 * Plays or stops a voice message: playMessage hands the message to its own playOrStop. The shared
 * instance comes from VoicePlayerHolder.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import com.huawei.rcs.message.VoiceMessage;

public class VoicePlayer {
	public static VoicePlayer getInstance() {
		return VoicePlayerHolder.INSTANCE;
	}

	private void toggleMessage(VoiceMessage voiceMessage) {
		voiceMessage.playOrStop();
	}

	public void playMessage(VoiceMessage voiceMessage) {
		toggleMessage(voiceMessage);
	}
}
