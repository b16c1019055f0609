package com.huawei.rcs.modules.messaging.conversation;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;

/**
 * Moves the chat list to its last row.
 */
class ScrollToBottomTask implements Runnable {
	@Override
	public void run() {
		ACT_MessagingBase activity = (ACT_MessagingBase) MessageListManager.messagingActivity;
		activity.listView.setSelection(activity.listView.getCount() - 1);
	}
}
