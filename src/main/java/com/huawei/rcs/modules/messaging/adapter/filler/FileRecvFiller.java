/*
 * Fills a row for a received file transfer. bindView casts to the chat types and binds the date
 * header, sender head and peer number. bindFileActions then picks which accept, reject, download,
 * cancel and progress controls to show from the message status. bindFileRecvView shows the name,
 * type and size and attaches content click listeners. What the download button does also depends
 * on the DM config value read in the constructor and on whether the message carries a preview
 * image.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.adapter.listener.ChatLongClickListener;
import com.huawei.rcs.modules.messaging.adapter.listener.MyImFileContentOnClickListener;
import com.huawei.rcs.modules.messaging.adapter.viewholder.ChatFileRecvViewHolder;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.frame.AdapterItem;
import com.huawei.xs.widget.base.frame.ItemViewBinder;
import com.huawei.xs.widget.base.frame.ItemViewHolder;
import com.huawei.xs.widget.base.frame.XSBaseAdapter;
import com.huawei.xs.widget.base.util.FileUtil;
import com.huawei.xs.widget.base.util.ViewUtil;
import com.huawei.xs.widget.messaging.util.MimeTypeUtil;

import java.util.Locale;

public class FileRecvFiller implements ItemViewBinder {
	/**
	 * Returns FileRecvFillerHolder.INSTANCE; because the constructor is package-private, this is
	 * how other packages get the binder.
	 */
	public static FileRecvFiller getInstance() {
		return FileRecvFillerHolder.INSTANCE;
	};

	/**
	 * Holds the DM config value read at construction; it is compared only against "HTTP", in the
	 * status-64 branch.
	 */
	private final String dmMechanism;

	FileRecvFiller() {
		dmMechanism = SysApi.getDMConfig("./APPLICATION/IM/ftDefaultMech");
	}

	private void bindFileActions(Context context, ChatItem item,
			ChatFileRecvViewHolder viewHolder, ChatAdapter chatAdapter) {
		Message message = item.message;
		FileMessage transMessage = (FileMessage) message;
		// A preview image puts the message in breviary mode; the mode decides what status 2 shows
		// and which listener status 64 attaches.
		String messageMode = transMessage.getPreviewImage() == null ? "not_breviary_mode"
				: "breviary_mode";
		LogApi.d("ChatFileRecvViewFiller", "message messageMode is "
				+ messageMode);
		// hide all actions first
		ViewUtil.setVisibility(viewHolder.progressGroup, View.GONE);
		ViewUtil.setVisibility(viewHolder.statusText, View.GONE);
		ViewUtil.setVisibility(viewHolder.downloadButton, View.GONE);
		ViewUtil.setVisibility(viewHolder.acceptButton, View.GONE);
		ViewUtil.setVisibility(viewHolder.rejectButton, View.GONE);
		ViewUtil.setVisibility(viewHolder.failedIcon, View.GONE);
		// Listeners are built on each bind and capture this row's FileMessage, context or holder;
		// only the branch that matches the status attaches them.
		ResendClickListener resendListener = new ResendClickListener(this,
				context);
		AcceptClickListener clickListener = new AcceptClickListener(this,
				transMessage);
		RejectClickListener rejectListener = new RejectClickListener(this,
				transMessage);
		CancelTransferClickListener cancelListener = new CancelTransferClickListener(
				this, transMessage, viewHolder);

		// Status values not listed leave the six controls reset above hidden.
		switch (message.getStatus()) {
		// Without a preview the accept and reject buttons appear; with one only the status text
		// shows, yet both listeners are still attached to the hidden buttons.
		case 2:
			if (messageMode.equals("not_breviary_mode")) {
				ViewUtil.setVisibility(viewHolder.acceptButton, View.VISIBLE);
				ViewUtil.setVisibility(viewHolder.rejectButton, View.VISIBLE);
			}
			if (messageMode.equals("breviary_mode")) {
				ViewUtil.setVisibility(viewHolder.statusText, View.VISIBLE);
				viewHolder.statusText.setText(R.string.im_file_statu);
			}
			ViewUtil.setVisibility(viewHolder.progressGroup, View.GONE);
			viewHolder.rejectButton.setOnClickListener(rejectListener);
			viewHolder.acceptButton.setOnClickListener(clickListener);
			break;

		case 32:
			ViewUtil.setVisibility(viewHolder.acceptButton, View.GONE);
			ViewUtil.setVisibility(viewHolder.rejectButton, View.GONE);
			viewHolder.cancelButton.setOnClickListener(cancelListener);
			ViewUtil.setVisibility(viewHolder.progressGroup, View.VISIBLE);
			// 100L keeps the product in long arithmetic; for example, 3000 of 12000 bytes gives
			// 300000 / 12000 = 25 percent.
			long percent = transMessage.getFileCurSize() * 100L
					/ transMessage.getFileTotalSize();
			viewHolder.progressBar.setProgress((int) percent);
			ViewUtil.setVisibility(viewHolder.statusText, View.GONE);
			ViewUtil.setVisibility(viewHolder.cancelButton, View.VISIBLE);
			break;

		// Status 4 leaves every reset control hidden, so the row shows no action.
		case 4:
			ViewUtil.setVisibility(viewHolder.acceptButton, View.GONE);
			ViewUtil.setVisibility(viewHolder.rejectButton, View.GONE);
			ViewUtil.setVisibility(viewHolder.downloadButton, View.GONE);
			ViewUtil.setVisibility(viewHolder.progressGroup, View.GONE);
			ViewUtil.setVisibility(viewHolder.statusText, View.GONE);
			break;

		case 64:
			ViewUtil.setVisibility(viewHolder.acceptButton, View.GONE);
			ViewUtil.setVisibility(viewHolder.rejectButton, View.GONE);
			ViewUtil.setVisibility(viewHolder.progressGroup, View.GONE);
			ViewUtil.setVisibility(viewHolder.statusText, View.GONE);
			ViewUtil.setVisibility(viewHolder.downloadButton, View.VISIBLE);
			// Without a preview and with a mechanism other than HTTP, tapping download only shows
			// the failed-receive toast; otherwise the button gets the same AcceptClickListener as
			// the accept button.
			if ((!messageMode.equals("breviary_mode"))
					&& (!"HTTP".equals(dmMechanism))) {
				viewHolder.downloadButton.setOnClickListener(resendListener);
			} else {
				
				viewHolder.downloadButton.setOnClickListener(clickListener);
								
			}
			break;

		// Status 404 shows only the failed icon.
		case 404:
			ViewUtil.setVisibility(viewHolder.failedIcon, View.VISIBLE);
			break;
		}
	}

	/**
	 * bind view for file transfer receive
	 * 
	 * @param context
	 * @param item
	 * @param viewHolder
	 */
	private void bindFileRecvView(Context context, ChatItem item,
			ChatFileRecvViewHolder viewHolder, ChatAdapter chatAdapter) {
		Message message = item.message;

		// clear old listeners
		viewHolder.contentView.setOnClickListener(null);
		// Both listeners are cleared before the check below because they are added again only when
		// external storage is mounted; without this, a recycled row would keep the previous item's
		// handlers.
		viewHolder.contentView.setOnLongClickListener(null);
		// bind content info
		if (bindFileInfo((FileMessage) message, viewHolder.fileName,
				viewHolder.fileIcon, viewHolder.fileSize)) {
			// use item tag to avoid searching view
			viewHolder.contentView.setTag(item);
			// register the long click listener
			ChatLongClickListener fileRecvLongClickListener = new ChatLongClickListener(
					context, chatAdapter);
			viewHolder.contentView.setOnLongClickListener(fileRecvLongClickListener);
			MyImFileContentOnClickListener fileContentLongClickListener = new MyImFileContentOnClickListener(
					context);
			viewHolder.contentView.setOnClickListener(fileContentLongClickListener);
		}
	}

	/**
	 * bind file info to content view
	 * 
	 * @param transMessage
	 * @param fileNameView
	 * @param fileIcon
	 * @param fileSizeView
	 * @return true if external storage is mounted
	 */
	private boolean bindFileInfo(FileMessage transMessage,
			TextView fileNameView, ImageView fileIcon, TextView fileSizeView) {
		// The type label is the text after the last dot, so "report.pdf" gives "pdf". A name
		// without a dot yields the whole name, because lastIndexOf returns -1 and substring then
		// starts at 0.
		String fileName = MimeTypeUtil.getFileName(transMessage
				.getFileName());
		String type = fileName.substring(fileName.lastIndexOf('.') + 1);
		fileNameView.setText(fileName);
		fileIcon.setImageResource(R.drawable.im_file_icon);
		fileSizeView.setText(type.toUpperCase(Locale.getDefault()) + "." + FileUtil.formatFileSize(transMessage.getFileTotalSize()));
		// Only the return value depends on storage state; the name, icon and size are filled
		// either way.
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	@Override
	public void bindView(Context context, int pos, AdapterItem item,
			ItemViewHolder viewHolder, XSBaseAdapter adapter) {
		ChatFileRecvViewHolder holder = (ChatFileRecvViewHolder) viewHolder;
		ChatItem chatItem = (ChatItem) item;
		ChatAdapter chatAdapter = (ChatAdapter) adapter;

		DateHeaderBinder.bindDateHeader(context, pos, chatItem,
				holder.dateHeader, chatAdapter);
		RecvHeadBinder.bindRecvHead(context, chatItem, holder.recvHead,
				chatAdapter);
		PeerNumberFiller.bindPeerNumber(context, chatItem,
				holder.peerNumber, chatAdapter);

		bindFileActions(context, chatItem, holder, chatAdapter);
		bindFileRecvView(context, chatItem, holder, chatAdapter);
	}

}
