package com.huawei.rcs.modules.messaging.conversation;

import android.content.Context;

/**
 * Sends one part of a long text, on TextSender's single thread.
 */
class TextPartSendTask implements Runnable {
	private final Context context;
	private final String part;

	TextPartSendTask(Context context, String part) {
		this.context = context;
		this.part = part;
	}

	@Override
	public void run() {
		TextSender.sendSingleText(context, part);
	}
}
