/*
 * Send action for forwarding file messages: it casts the message to FileMessage and passes its
 * file name to ChatLongClickListener.sendFileOrMessage, which reuses or first generates the
 * preview.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;

class ChatFileSendListener implements MessageSendAction {
	final ChatLongClickListener chatListener;

	ChatFileSendListener(ChatLongClickListener chatListener) {
		this.chatListener = chatListener;
	}

	@Override
	public void send(Conversation conversation, Message message) {
		// A message that is not a FileMessage throws ClassCastException here.
		FileMessage fileMessage = (FileMessage) message;
		chatListener.sendFileOrMessage(conversation, fileMessage.getFileName());
	}
}
