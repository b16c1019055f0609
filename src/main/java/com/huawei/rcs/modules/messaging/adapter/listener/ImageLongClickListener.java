/*
 * Long-press handler for image messages (type 5) that shows a four-item option dialog with
 * forward, delete, resend and details, each backed by a helper listener built on this instance.
 * Delete and resend share one dismiss callback that closes this object's dialog. Details write a
 * GIF or image label plus the file name and size in KB, then pass that text to
 * MessageDetailsDialog. Several fields are package-visible so the helper classes built on this
 * instance can reach them; ImageSendAction, for example, reads context.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import com.huawei.xs.widget.base.util.BitmapUtil;
import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;
import com.huawei.xs.widget.base.frame.ResultCallback;

/**
 * 图片消息长时间点击监听。<br>
 */
public class ImageLongClickListener implements View.OnLongClickListener {
	final Context context;
	final XSPAlertDialog dialog;

	private final ChatAdapter adapter;

	private final View.OnClickListener resendClickListener;

	private final View.OnClickListener deleteClickListener;

	/**
	 * These initializers run before the constructor body, so each helper receives this instance
	 * while context and dialog are still null; the helpers must read those fields later, not in
	 * their own constructors.
	 */
	private final DismissCallback dismissCallback = new ImageDismissCallback(this);

	final MessageSendAction sendAction = new ImageSendAction(this);

	private final View.OnClickListener forwardClickListener = new MessageClickListener(this);

	Message pendingMessage = null;

	final ResultCallback activityResultListener = new ResultListener(this);
	
	private final View.OnClickListener detailsClickListener = new DetailClickListener(this);
	
	public ImageLongClickListener(Context context, ChatAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
		dialog = new XSPAlertDialog(context);
		resendClickListener = new ResendOnClickListener(this.context, dismissCallback);
		deleteClickListener = new MessageDeleteClickListener(this.context, adapter, dismissCallback);
	}

	/**
	 * Unlike the file listener there is no sender or status check: forward is always listed, and a
	 * null resendText is passed through as is.
	 */
	private void showOptions(String resendText, String forwardText, ChatItem viewHolder) {
		dialog.showSelectDialog4(viewHolder,
				context.getString(R.string.str_base_title_select),
				forwardText,
				forwardClickListener,
				context.getString(R.string.str_base_action_delete),
				deleteClickListener, resendText,
				resendClickListener, context.getString(R.string.str_base_title_details), detailsClickListener);
	}
	
	/**
	 * Does nothing for a null message; otherwise it appends a name line ending in a line break and
	 * a size line with no trailing break.
	 */
	private void appendImageInfo(StringBuilder sb, ImageMessage imageMessage) {
		if(imageMessage == null) {
			return;
		}
		String imagePath = imageMessage.getFileName();
		String fileTrueSizeInByte = Long.toString(imageMessage.getFileTotalSize());
		String sIntegerPart = Long.toString(Long.valueOf(fileTrueSizeInByte).longValue() / 1024L);
		// Adding 100 and then dropping the first digit pads the hundredths to two digits,
		// truncated rather than rounded. For 1034 bytes: 10*100/1024 = 0, so 100 becomes "00" and
		// the size reads "1.00". For 1536 bytes: 512*100/1024 = 50, so 150 becomes "50" and the
		// size reads "1.50".
		String sFloatPart = Long.toString(100L + (Long.valueOf(fileTrueSizeInByte).longValue() % 1024L) * 100L / 1024L).substring(1);
		StringBuilder sb0 = new StringBuilder().append(sIntegerPart).append(".");
		if(sFloatPart.length() > 2) {
			sb0.append(sFloatPart.subSequence(0, 2));
		}else {
			sb0.append(sFloatPart);
		}
		fileTrueSizeInByte = sb0.toString(); // 两位小数
		// Keeps the text after the last slash. A path with no slash gives index -1 + 1 = 0, so the
		// whole path is kept, and a null path prints as "null".
		String imageName = imagePath != null ? imagePath.substring(imagePath.lastIndexOf("/") + 1) : imagePath;
		sb.append(new StringBuilder().append(context.getString(R.string.str_base_show_name)).append(": ").append(imageName).append("\r\n").toString());
		sb.append(new StringBuilder().append(context.getString(R.string.str_base_show_file_size)).append(": ").append(String.valueOf(fileTrueSizeInByte)).append(" KB").toString());
	}
	
	public void showImageDetails(Message message) {
		StringBuilder sb = new StringBuilder();
		// Only type 5 adds content. The message is cast to ImageMessage, and a GIF file name
		// selects the GIF label instead of the plain image label.
		switch (message.getType()) {
		case 5:
			ImageMessage imageMessage = (ImageMessage) message;
			if(BitmapUtil.isGifFile(imageMessage.getFileName())) {
				String gifImage = context.getString(R.string.str_messaging_type_gif_image_in_details_004_009);
				sb.append(new StringBuilder().append(gifImage).append("\r\n").toString());
			}else {
				String image = context.getString(R.string.str_messaging_type_image_in_details_004_004);
				sb.append(new StringBuilder().append(image).append("\r\n").toString());
			}
			appendImageInfo(sb, imageMessage);
			break;
		default:
			break;
		}
		MessageDetailsDialog.showDetailsDialog(context, message, sb.toString());
	}

	@Override
	public boolean onLongClick(View v) {
		ChatItem messageHandler = (ChatItem) v.getTag();
		Message message = messageHandler.message;
		// Resend is offered only for own messages with status 64; otherwise resendText stays null.
		String resendText = message.isSender() && (64 == message.getStatus())
				? context.getString(R.string.str_messaging_action_resend_message_006_004) 
				: null;
		String forward = context.getResources().getString(R.string.str_messaging_action_forward_message_006_003);
		int type = message.getType();
		// Only type 5 opens the dialog, but the long press is consumed for every type.
		switch (type) {
		case 5:
			showOptions(resendText, forward, (ChatItem)v.getTag());
			break;
		default:
			break;
		}
		return true;
	}
}
