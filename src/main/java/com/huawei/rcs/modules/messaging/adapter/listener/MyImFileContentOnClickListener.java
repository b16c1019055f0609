/*
 * Handles taps on a file bubble in a chat. Depending on the case it shows a failure toast, shows a
 * can't-open toast, accepts the incoming file or opens it in another app. The choice depends on
 * whether the local user sent it, its status code, its chat type and whether it has a preview
 * image; openFile launches an ACTION_VIEW intent with the file's Uri and a MIME type derived from
 * its name.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.ToastHolder;

import java.io.File;

public class MyImFileContentOnClickListener implements View.OnClickListener {
	private final Context context;

	public MyImFileContentOnClickListener(final Context context) {
		this.context = context;
	}

	/**
	 * If no installed activity handles the intent the exception is only logged, so nothing visible
	 * happens.
	 */
	private void openFile(final FileMessage message) {
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(message.getFileName())),
					FileUtil.getMimeType(message.getFileName()));
			this.context.startActivity(intent);
		} catch (final ActivityNotFoundException e) {
			LogApi.e("MyImFileContentOnClickListener ", "showFileBySys -> " + e.getMessage());
		}
	}

	@Override
	public void onClick(final View view) {
		final FileMessage message = (FileMessage) ((ChatItem) view.getTag()).message;
		if (null != message) {
			final boolean isRead = message.isSender();
			final int subType = message.getStatus();
			final String fileName = message.getFileName();

			// Status 64 without a preview image shows the receive-failed tip and stops; otherwise
			// a file at status 4 or 0, or one the user sent, must be openable or the can't-open
			// tip is shown.
			if ((64 == subType)
					&& (null == message.getPreviewImage())) {
				ToastHolder.show(this.context,
						this.context.getString(R.string.im_file_received_failed_tip));
				return;
			} else if (((4 == subType)
					|| (0 == subType) || isRead)
					&& !FileUtil.isFileOpenable(this.context, fileName)) {
				ToastHolder.show(this.context,
						this.context.getString(R.string.files_cannot_open));
				return;
			} else {
				// Sent files open directly; received ones open only at status 4, so a received
				// file at status 2 with a preview is accepted but not opened on this tap.
				if (isRead) {
					openFile(message);
				} else {
					if ((null != message.getPreviewImage())
							&& (2 == subType)) {
						message.accept();
					}

					if (4 == subType) {
						// For chat type 1 the message is also marked read before opening.
						if (1 == message.getChatType()) {
							message.read();
						}

						openFile(message);
					}
				}
			}
		}
	}
}
