package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;

class FileDetailsClickListener implements View.OnClickListener {
	final ChatLongClickListener chatListener;

	FileDetailsClickListener(ChatLongClickListener chatListener) {
		this.chatListener = chatListener;
	}

	@Override
	public void onClick(View v) {
		// The view's tag must be a ChatItem. The menu is closed whether or not there is a
		// message to show.
		Message message = ((ChatItem)v.getTag()).message;
		if(message == null) {
			chatListener.dialog.dismiss();
			return;
		}
		chatListener.showDetails(message);
		chatListener.dialog.dismiss();
	}
}
