package com.huawei.rcs.modules.messaging.conversation;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

import java.util.List;

/**
 * Runs on the UI thread after a message joined the activity's list: the rows are rebuilt and the
 * list goes to its end.
 */
class MessageAddedTask implements Runnable {
	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		ACT_MessagingBase activity = (ACT_MessagingBase) MessageListManager.messagingActivity;
		if (activity.chatAdapter == null) {
			return;
		}
		List<ChatItem> items = ChatItem.buildItems(activity.messages, MessageListManager.messageItemMap);
		activity.chatAdapter.setItems(items);
		activity.listView.setSelection(activity.listView.getCount() - 1);
	}
}
