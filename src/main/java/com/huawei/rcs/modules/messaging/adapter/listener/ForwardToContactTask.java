/*
 * Runnable that applies a MessageSendAction to one message and one conversation resolved from a
 * selected contact's number; MessageForwarder queues one per contact on its single-thread
 * executor.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;

class ForwardToContactTask implements Runnable {
	private final MessageSendAction action;
	private final Conversation conversation;
	private final Message message;

	ForwardToContactTask(MessageSendAction action, Conversation conversation, Message message) {
		this.action = action;
		this.conversation = conversation;
		this.message = message;
	}

	@Override
	public void run() {
		action.send(conversation, message);
	}
}
