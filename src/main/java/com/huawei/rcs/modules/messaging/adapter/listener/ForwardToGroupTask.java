/*
 * Runnable that MessageForwarder queues for each selected group conversation; it applies the given
 * MessageSendAction to the stored conversation and message on the executor's worker thread.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;

class ForwardToGroupTask implements Runnable {
	private final MessageSendAction action;

	private final Conversation conversation;

	private final Message message;

	ForwardToGroupTask(MessageSendAction action, Conversation conversation, Message message) {
		this.action = action;
		this.conversation = conversation;
		this.message = message;
	}

	public void run() {
		action.send(conversation, message);
	}
}
