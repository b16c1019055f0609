/*
 * Click handler for the cancel control on an incoming file row. It keeps the message and view
 * holder captured when the row was bound, so a click cancels that message's transfer and hides
 * that same holder's progress group.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.view.View;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileRecvViewHolder;
import com.huawei.xs.widget.base.util.ViewUtil;

/**
 * On click, cancels the running download of the row's message and hides its progress.
 */
class CancelTransferClickListener implements View.OnClickListener {

	private final FileMessage message;
	private final ChatFileRecvViewHolder holder;
	final FileRecvFiller owner;

	CancelTransferClickListener(FileRecvFiller fileRecvFiller, FileMessage message, ChatFileRecvViewHolder holder) {
		this.owner = fileRecvFiller;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Cancels through the message captured at bind time, not through the view's tag.
		message.cancel();
		ViewUtil.setVisibility(holder.progressGroup, View.GONE);
	}
}
