/*
 * Holds the single VoicePlayer, created when this class first loads.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

class VoicePlayerHolder {
	static final VoicePlayer INSTANCE = new VoicePlayer();
}
