/*
 * Handles progress and status change broadcasts by replacing the matching message in the open
 * chat's list in place, so the adapter redraws it at the same position. It finds the ChatItem by
 * key id in MessageListManager's shared messageItemMap, then finds its old message in the
 * activity's messages list; both are filled by MessageListManager.loadMessages.
 */
package com.huawei.rcs.modules.messaging.conversation;

import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.messageItemMap;
import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.messagingActivity;
import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.tag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

class DataChangedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Message message = (Message) intent.getSerializableExtra("message");
		if (message == null) {
			LogApi.d(tag, "mDataChangedReceiver message is null");
			return;
		}
		LogApi.d(tag, "mDataChangedReceiver message key id " + message.getKeyId()
				+ " message status " + message.getStatus());
		// Changes for other conversations are ignored, unless no conversation id is set yet (-1).
		// In that case the first changed message fixes the id.
		if (message.getConversationId() != ((ACT_MessagingBase) messagingActivity).currentConversationId
				&& ((ACT_MessagingBase) messagingActivity).currentConversationId != -1) {
			return;
		}
		if (((ACT_MessagingBase) messagingActivity).currentConversationId == -1) {
			((ACT_MessagingBase) messagingActivity).currentConversationId = message.getConversationId();
		}
		// An unknown key id, or an item whose old message is no longer in the list, is skipped
		// without any change.
		ChatItem item = ((ChatItem) messageItemMap.get(Long.valueOf(message.getKeyId())));
		if (item == null) {
			return;
		}
		int index = ((ACT_MessagingBase) messagingActivity).messages.indexOf(item.message);
		if (index == -1) {
			return;
		}
		((ACT_MessagingBase) messagingActivity).messages.remove(index);
		((ACT_MessagingBase) messagingActivity).messages.add(index, message);
		// The item must also point at the new object, so that indexOf can find it again on the
		// next change.
		item.message = message;
		if (((ACT_MessagingBase) messagingActivity).chatAdapter != null) {
			((ACT_MessagingBase) messagingActivity).chatAdapter.notifyDataSetChanged();
		}
	}
}
