/*
 * Worker-thread task for ChatLongClickListener. It calls MessageUtil.copyPreviewToSdCard, and if
 * the preview for the path then exists it sends the file with that preview and hands the message
 * to addMessageItem.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.media.MessageUtil;

class SendFileTask implements Runnable {
	private final String path;
	private final Conversation conversation;
	final ChatLongClickListener chatListener;

	SendFileTask(ChatLongClickListener chatListener, String path, Conversation conversation) {
		this.chatListener = chatListener;
		this.path = path;
		this.conversation = conversation;
	}

	public void run() {// 生成预览图
		MessageUtil.copyPreviewToSdCard(chatListener.context);
		// 如果生成预览图失败，直接返回
		if (!MessageUtil.isPreviewFileExist(path)) {
			return;
		}
		FileMessage fileMessage = conversation.sendFile(path, MessageUtil.getPreviewPath(path));
		if (fileMessage == null) {
			return;
		}
		chatListener.addMessageItem(fileMessage);
	}
}
