/*
 * Renders an outgoing video row, and supplies the duration and size formatting that
 * VideoRecvRenderer also uses. bindView fills the date header, the local avatar and the file
 * transfer status with progress text, then the bubble. bindVideoInfo writes the duration as mm:ss
 * and the size in KB or MB, and always makes the size label visible. The bubble's thumbnail is
 * bound through the adapter's fileLoader, and its tag and listeners are set only after a
 * successful bind.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImVideoContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.VideoMessageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatVideoSendViewHolder;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.util.ViewUtil;

public class VideoSendRenderer implements ItemViewBinder {

	VideoSendRenderer() {
	}

	public static VideoSendRenderer getInstance() {
		return VideoSendRendererHolder.INSTANCE;
	}

	/**
	 * Minutes are not capped at 59 or folded into hours: 125 seconds gives "02:05" and 3725 gives
	 * "62:05".
	 */
	public static String formatDuration(int timeSeconds) {
		int minL = timeSeconds / 60;
		int secL = timeSeconds % 60;

		String minStr = "";
		String secStr = "";

		if (minL < 10) {
			minStr = "0" + minL;
		}
		else {
			minStr = "" + minL;
		}

		if (secL < 10) {
			secStr = "0" + secL;
		}
		else {
			secStr = "" + secL;
		}

		return minStr + ":" + secStr;
	}

	private void bindBubble(Context context, ChatItem item, ChatVideoSendViewHolder holder, ChatAdapter adapter) {
		Message msg = item.message;
		bindVideoInfo(holder.videoDuration, holder.videoSize, (VideoMessage) msg);
		holder.videoContent.setOnClickListener(null);
		holder.videoContent.setOnLongClickListener(null);
		// Listeners and tag follow only a successful thumbnail bind; otherwise the content stays
		// without handlers.
		if (adapter.fileLoader.bindImage(holder.videoContent, (FileMessage) msg)) {
			holder.videoContent.setTag(item);
			holder.videoContent.setOnClickListener(new MyImVideoContentOnClickListener(context));
			holder.videoContent.setOnLongClickListener(new VideoMessageLongClickListener(context, adapter));
		}
	}

	/**
	 * Size in whole kilobytes above which the label switches from KB to MB.
	 */
	private static long megabyteThreshold = 1024;

	public static void bindVideoInfo(TextView vDurationTV, TextView vSizeTV, VideoMessage vmsg) {
		vDurationTV.setText(formatDuration(vmsg.getDuration()));
		// Integer division drops any partial kilobyte, and a size of exactly 1024 KB still shows
		// as "1024KB".
		long fileSizeK = vmsg.getFileTotalSize() / 1024;
		if (fileSizeK > megabyteThreshold) {
			String wholes = Long.toString(fileSizeK / 1024);
			// two decimal digits of the remaining kilobytes as a fraction of a megabyte
			long hundredths = (fileSizeK % 1024) * 100 / 1024;
			// Example: 3,000,000 bytes gives 2929 KB, which is 2 whole MB with 881 KB left.
			// 881*100/1024 = 86, so the label reads "2.86MB", truncated rather than rounded. A 50
			// KB remainder gives 4, padded to "04".
			String fraction = hundredths < 10 ? "0" + hundredths : Long.toString(hundredths);
			int fractionLength = fraction.length();
			if (fractionLength > 2) {
				fraction = (String) fraction.subSequence(0, 2);
			}
			vSizeTV.setText(wholes + "." + fraction + "MB");
		}
		else {
			vSizeTV.setText(fileSizeK + "KB");
		}
		// The size label is made visible on every bind, whatever state a recycled row left it in.
		ViewUtil.setVisibility(vSizeTV, View.VISIBLE);
	}

	@Override
	public void bindView(Context context, int position, AdapterItem item, ItemViewHolder hld, XSBaseAdapter adapter) {
		ChatVideoSendViewHolder holder = (ChatVideoSendViewHolder) hld;
		ChatItem chatItem = (ChatItem) item;
		ChatAdapter chatAdapter = (ChatAdapter) adapter;
		DateHeaderBinder.bindDateHeader(context, position, chatItem, holder.dateLabel, chatAdapter);
		AvatarFiller.bindAvatar(context, holder.avatar);
		MessageStatusFiller.bindFileStatus(context, chatItem, holder.statusView, holder.progressView,
				holder.progressText, holder.statusText, chatAdapter);
		bindBubble(context, chatItem, holder, chatAdapter);
	}

}
