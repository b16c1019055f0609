/*
 * Dismiss callback that closes the long-click option dialog held by the ChatLongClickListener it
 * was built with.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class ChatDismissCallback implements DismissCallback {
	final ChatLongClickListener chatListener;

	ChatDismissCallback(ChatLongClickListener chatListener) {
		this.chatListener = chatListener;
	}

	@Override
	public void onDismiss() {
		chatListener.dialog.dismiss();
	}
}
