/*
 * Send action for forwarding images. It resends the ImageMessage's file through
 * Conversation.sendImage with a MIME type taken from the path. The new message is added to the
 * visible list only when its conversation is the one open in the ACT_MessagingBase activity.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;

class ImageSendAction implements MessageSendAction {
	final ImageLongClickListener imageListener;

	ImageSendAction(ImageLongClickListener imageListener) {
		this.imageListener = imageListener;
	}

	@Override
	public void send(Conversation conversation, Message message) {
		// Any message that is not an ImageMessage throws ClassCastException here.
		ImageMessage imgMsg = (ImageMessage) message;
		String filePath = imgMsg.getFileName();
		String fileMimeType = FileUtil.getMimeType(filePath);
		Message newMessage = conversation.sendImage(filePath, fileMimeType);
		// A null result is only logged and nothing is added to the list.
		if (newMessage == null) {
			LogApi.d("MyImImageContentOnLongClickListener", "SA return message is null!");
			return;
		}
		if (imageListener.context instanceof ACT_MessagingBase) {
			if (newMessage.getConversationId() == ((ACT_MessagingBase) imageListener.context).currentConversationId) {
				MessageListManager.addMessage(newMessage);
			}
		}
	}
}
