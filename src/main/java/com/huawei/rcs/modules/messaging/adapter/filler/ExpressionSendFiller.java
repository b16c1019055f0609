/*
 * Binds a row for a sent GIF expression message. bindView casts the generic holder, item and
 * adapter to their chat types, then fills the date header, the user's own avatar and the send
 * status. bindExpression then shows the GIF, taking its bytes from ContactCache when they are
 * cached and otherwise loading them by file name on a GifLoadingAsyncTask. All rows share one
 * instance from getInstance.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;

import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ImageLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatExpressionSendViewHolder;
import com.huawei.rcs.modules.messaging.conversation.GifLoadingAsyncTask;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.service.ContactCache;

public class ExpressionSendFiller implements ItemViewBinder {
	ExpressionSendFiller() {
	}

	public static ExpressionSendFiller getInstance() {
		return ExpressionSendFillerHolder.INSTANCE;
	};

	@SuppressWarnings("deprecation")
	private void bindExpression(Context context, ChatItem item,
			ChatExpressionSendViewHolder viewHolder,
			ChatAdapter chatAdapter) {
		Message message = item.message;
		// clear old listeners
		viewHolder.gifView.setOnClickListener(null);
		viewHolder.gifView.setOnLongClickListener(null);
		// only bind when the file can be displayed
		if (chatAdapter.fileLoader.canBindGifView(viewHolder.gifView,
				(FileMessage) message)) {

			// The tag and long-click listener are set only when canBindGifView accepts the view;
			// otherwise the view is left with no listeners.
			viewHolder.gifView.setTag(item);

			// Clearing the movie stops a recycled view from showing the previous row's GIF while
			// the new one loads.
			viewHolder.gifView.setMovie(null);
			byte[] source = null;
			if (((FileMessage) message).getFileName() != null) {
				source = ContactCache.getInstance().getBytes(
						((FileMessage) message).getFileName());
			}

			// An empty cached array counts as a miss; a null file name skips the cache and is
			// passed to the async task as it is.
			if ((source == null) || (source.length == 0)) {
				new GifLoadingAsyncTask(viewHolder.gifView)
						.execute(((FileMessage) message).getFileName());
			} else {
				viewHolder.gifView.setMovieResource(source);
			}
			// register the long click listener
			viewHolder.gifView.setOnLongClickListener(new ImageLongClickListener(context,
					chatAdapter));
		}
	}

	@Override
	public void bindView(Context context, int pos, AdapterItem item,
			ItemViewHolder viewHolder, XSBaseAdapter adapter) {

		ChatExpressionSendViewHolder holder = (ChatExpressionSendViewHolder) viewHolder;
		ChatItem chatItem = (ChatItem) item;
		ChatAdapter chatAdapter = (ChatAdapter) adapter;

		DateHeaderBinder.bindDateHeader(context, pos, chatItem,
				holder.dateHeader, chatAdapter);
		AvatarFiller.bindAvatar(context, holder.avatar);
		MessageStatusFiller.bindStatus(context, chatItem, holder.statusIcon,
				holder.progressView);
		bindExpression(context, chatItem, holder, chatAdapter);
	}
}
