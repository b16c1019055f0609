/*
 * Cancel handler for an in-progress file transfer: it casts the message to FileMessage, calls
 * cancel, then hides the cancel icon's parent view so the whole cancel area disappears.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.view.View;
import android.widget.ImageView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;

class FileCancelClickListener implements View.OnClickListener {
	private final Message message;
	private final ImageView view;

	FileCancelClickListener(Message message, ImageView view) {
		super();
		this.message = message;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		FileMessage fileMessage = (FileMessage) message;
		fileMessage.cancel();

		((View) view.getParent()).setVisibility(View.GONE);
	}
}
