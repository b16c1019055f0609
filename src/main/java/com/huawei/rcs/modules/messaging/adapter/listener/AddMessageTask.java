/*
 * Runnable posted to the chat activity's handler that appends one ChatItem to the adapter, then
 * scrolls the activity's list view to the last row so the new item is visible.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

class AddMessageTask implements Runnable {
	private final ChatItem item;
	final ChatLongClickListener chatListener;

	AddMessageTask(ChatLongClickListener chatListener, ChatItem item) {
		this.chatListener = chatListener;
		this.item = item;
	}

	public void run() {
		chatListener.adapter.addItem(item);
		((ACT_MessagingBase) chatListener.context).listView.setSelection(chatListener.adapter.getCount() - 1);
	}
}
