/*
 * Download button handler that FileRecvFiller attaches in the status-64 case; a tap only shows the
 * im_file_received_failed_tip toast and does not touch the message.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.util.ToastHolder;

class ResendClickListener implements View.OnClickListener {
	private final Context context;
	final FileRecvFiller owner;

	ResendClickListener(FileRecvFiller fileRecvFiller, Context ctx) {
		this.owner = fileRecvFiller;
		context = ctx;
	}

	@Override
	public void onClick(View v) {
		ToastHolder.show(context,
				context.getString(R.string.im_file_received_failed_tip));
	}
}
