package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImStatusOnClickListener;
import com.huawei.xs.widget.base.util.ViewUtil;

/**
 * Status Filler
 * 
 * 
 */
public class MessageStatusFiller {
	/**
	 * bind message status to view
	 * 
	 * @param context
	 * @param item
	 * @param image
	 * @param progressView
	 */
	public static void bindStatus(Context context, ChatItem item,
			ImageView image, View progressView) {
		// The listener and icon are reset first because the switch only sets state for statuses 0,
		// 8, 16, 32 and 64. Any other status leaves the icon hidden with no listener.
		Message message = item.message;
		// clear the old click listener
		image.setOnClickListener(null);
		// hide it first
		ViewUtil.setVisibility(image, View.GONE);

		switch (message.getStatus()) {
		case 0:
		case 8:
		case 16:
			// Type 17 uses fixed drawable level 1 here and level 2 on status 64. Other types use
			// the status itself as the level, e.g. status 16 gives level 16.
			if (message.getType() == 17) {
				image.getDrawable().setLevel(1);
			} else {
				image.getDrawable().setLevel(message.getStatus());
			}
			image.setVisibility(View.VISIBLE);
			ViewUtil.setVisibility(progressView, View.GONE);
			break;

		// Status 32 only shows the progress view. The icon stays hidden from the reset above.
		case 32:
			if (progressView.getVisibility() == View.GONE) {
				ViewUtil.setVisibility(progressView, View.VISIBLE);
			}
			break;

		// Status 64 is the only state whose icon takes clicks, and the only one chat type 2 keeps
		// visible.
		case 64:
			// set the tag, for the status click listener
			image.setTag(item);
			if (message.getType() == 17) {
				image.getDrawable().setLevel(2);
			} else {
				image.getDrawable().setLevel(message.getStatus());
			}
			image.setVisibility(View.VISIBLE);
			ViewUtil.setVisibility(progressView, View.GONE);
			// register the status click listener
			MyImStatusOnClickListener listener = new MyImStatusOnClickListener(
					context);
			image.setOnClickListener(listener);
			break;

		}
		// for chat type 2 the status icon is only kept for status 64
		if ((message.getChatType() == 2)
				&& (message.getStatus() != 64)) {
			ViewUtil.setVisibility(image, View.GONE);
		}

	}

	/**
	 * bind file transfer status
	 * 
	 * @param context
	 * @param item
	 * @param statusView
	 * @param progressBar
	 * @param canCel
	 * @param progressValueView
	 * @param chatAdapter
	 */
	public static void bindFileStatus(Context context, ChatItem item,
			ImageView statusView, ProgressBar progressBar, ImageView canCel,
			TextView progressValueView, ChatAdapter chatAdapter) {
		// All four views are hidden and the listener is cleared before the switch, so unlisted
		// statuses show nothing. canCel may be null; its parent is only touched after a null
		// check.
		Message message = item.message;
		// clear the old click listener
		statusView.setOnClickListener(null);
		// hide everything first
		ViewUtil.setVisibility(statusView, View.GONE);
		ViewUtil.setVisibility(progressBar, View.GONE);
		ViewUtil.setVisibility(canCel, View.GONE);
		ViewUtil.setVisibility(progressValueView, View.GONE);
		switch (message.getStatus()) {
		case 0:
		case 8:
		case 16:
			statusView.getDrawable().setLevel(message.getStatus());
			ViewUtil.setVisibility(statusView, View.VISIBLE);
			if (canCel != null) {
				((View) canCel.getParent()).setVisibility(View.GONE);
			}
			break;
		case 32:
			FileMessage transferMessage = (FileMessage) message;
			// This is an integer percent, e.g. 512 of 2048 bytes gives 51200 / 2048 = 25. The 100L
			// multiplier forces long arithmetic before the division.
			long percent = transferMessage.getFileCurSize() * 100L
					/ transferMessage.getFileTotalSize();
			ViewUtil.setText(progressValueView, percent + "%");
			progressBar.setProgress((int) percent);
			ViewUtil.setVisibility(canCel, View.VISIBLE);
			ViewUtil.setVisibility(progressBar, View.VISIBLE);
			if (canCel != null) {
				((View) canCel.getParent()).setVisibility(View.VISIBLE);
				// A new listener is made on every bind, so it always holds this item's message
				// rather than one from an earlier binding of the view.
				canCel.setOnClickListener(new FileCancelClickListener(message,
						canCel));
			}
			// The percentage text is shown only for message type 5.
			if (message.getType() == 5) {
				ViewUtil.setVisibility(progressValueView, View.VISIBLE);
			}
			break;
		case 64:
			// set the tag, for the status click listener
			statusView.setTag(item);
			// register the status click listener
			MyImStatusOnClickListener listener = new MyImStatusOnClickListener(
					context);
			statusView.setOnClickListener(listener);
			statusView.getDrawable().setLevel(message.getStatus());
			ViewUtil.setVisibility(statusView, View.VISIBLE);
			if (canCel != null) {
				((View) canCel.getParent()).setVisibility(View.GONE);
			}
			break;
		}
		// for chat type 2 the status icon is only kept for status 64
		if ((message.getChatType() == 2)
				&& (message.getStatus() != 64)) {
			ViewUtil.setVisibility(statusView, View.GONE);
		}
	}

}
