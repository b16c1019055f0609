/*
 * Handles a broadcast carrying a new message and appends it to the open chat list through
 * MessageListManager.addMessage. It does so only when the message's chat type matches the open
 * conversation's and the message belongs to that conversation. It reads the shared activity and
 * its currentConversationId through MessageListManager, so MessageListManager.init must have run
 * first.
 */
package com.huawei.rcs.modules.messaging.conversation;

import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.messagingActivity;
import static com.huawei.rcs.modules.messaging.conversation.MessageListManager.tag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.system.SysApi;

class DataAddedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Message message = (Message) intent.getSerializableExtra("message");
		if (message == null) {
			LogApi.d(tag, "mDataAddedReceiver message is null");
			return;
		}
		LogApi.d(tag, "mDataAddedReceiver message key id " + message.getKeyId());
		
		// A message of another chat type is dropped here, even if its conversation id matches.
		int type = ((ACT_MessagingBase) messagingActivity).conversation.getChatType();

		if (message.getChatType() != type) {
			return;
		}

		if (message.getConversationId() == ((ACT_MessagingBase) messagingActivity).currentConversationId) {
			MessageListManager.addMessage(message);
		} else if (type == 1) {
			String number = ((ACT_MessagingBase) messagingActivity).peerNumber;
			if ((((ACT_MessagingBase) messagingActivity).currentConversationId == -1)
					&& (SysApi.PhoneUtils
							.compareUri(message.getPeer().getNumber(), number))) {
				((ACT_MessagingBase) messagingActivity).currentConversationId = message
						.getConversationId();
				MessageListManager.addMessage(message);
			}
		}
	}
}
