package com.huawei.rcs.modules.messaging.adapter.filler;

import android.view.View;

import com.huawei.rcs.message.FileMessage;

/**
 * On click, accepts (downloads) the incoming transfer of the message captured when the row was
 * bound.
 */
class AcceptClickListener implements View.OnClickListener {

	private final FileMessage message;
	final FileRecvFiller owner;

	AcceptClickListener(FileRecvFiller fileRecvFiller, FileMessage message) {
		this.owner = fileRecvFiller;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		message.accept();
	}
}
