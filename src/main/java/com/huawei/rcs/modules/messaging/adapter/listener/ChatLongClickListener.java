/*
 * Long-press handler for file chat messages (type 4) that shows an option dialog with delete,
 * resend and details, plus forward when allowed, each wired to a helper listener. The helpers
 * share this object's context, dialog and adapter through package-private fields and close the
 * dialog through one shared dismiss callback. Forwarding goes through ForwardClickListener, whose
 * send action calls sendFileOrMessage. That method sends at once if a preview file exists;
 * otherwise SendFileTask builds the preview on a new thread and hands the result to
 * addMessageItem, which posts it to the activity handler.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.adapter.ChatAdapter;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.conversation.MessageListManager;
import com.huawei.rcs.modules.messaging.media.MessageUtil;
import com.huawei.xs.component.base.widegt.XSPAlertDialog;

/**
 * 消息ITEM长时间点击监听。<br>
 */
public class ChatLongClickListener implements View.OnLongClickListener {
	final Context context;
	final XSPAlertDialog dialog;
	final ChatAdapter adapter;
	private final View.OnClickListener resendClickListener;
	private final View.OnClickListener deleteClickListener;
	private final ForwardClickListener forwardClickListener;
	/**
	 * Field initializers run before the constructor body, so these helpers already exist when the
	 * constructor passes them on, but they receive this instance before context, dialog and
	 * adapter are assigned.
	 */
	private final DismissCallback dismissCallback = new ChatDismissCallback(this);
	private final MessageSendAction fileSendAction = new ChatFileSendListener(this);
	private final View.OnClickListener detailsClickListener = new FileDetailsClickListener(this);

	public ChatLongClickListener(Context context, ChatAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
		dialog = new XSPAlertDialog(context);
		resendClickListener = new ResendOnClickListener(this.context, dismissCallback);
		deleteClickListener = new MessageDeleteClickListener(this.context, adapter, dismissCallback);
		forwardClickListener = new ForwardClickListener(this.context, fileSendAction, dismissCallback);

	}

	/**
	 * Sends the file with its preview path and adds the result to MessageListManager only when it
	 * belongs to the conversation open in an ACT_MessagingBase. A null from sendFile ends the call
	 * without adding anything.
	 */
	final void sendFileOrMessage(Conversation conversation, String filePath) {
		// 判断预览图是否存在
		if (MessageUtil.isPreviewFileExist(filePath)) {
			// 预览图存在直接发送消息
			Message message = conversation.sendFile(filePath, MessageUtil.getPreviewPath(filePath));
			if (message == null) {
				return;
			}
			if (context instanceof ACT_MessagingBase) {
				if (message.getConversationId() == ((ACT_MessagingBase) context).currentConversationId) {
					MessageListManager.addMessage(message);
				}
			}
		} else {// 否则生成预览图后发送
			sendFileInBackground(conversation, filePath);
		}
	}

	private void showOptions(String resendText, String forwardText, ChatItem viewHolder) {
		Message message = viewHolder.message;
		// Incoming messages whose status is not 4 get the three-item dialog without forward; own
		// messages and status 4 get the four-item dialog. resendText is null unless onLongClick
		// found an own message with status 64.
		if (!message.isSender() && (message.getStatus() != 4)) {
			dialog.showSelectDialog3(
					viewHolder,
					context.getString(R.string.str_base_title_select),
					context.getString(R.string.str_base_action_delete),
					deleteClickListener,
					resendText,
					resendClickListener,
					context.getString(R.string.str_base_title_details),
					detailsClickListener);
			return;
		}
		dialog.showSelectDialog4(
				viewHolder,
				context.getString(R.string.str_base_title_select),
				forwardText,
				forwardClickListener,
				context.getString(R.string.str_base_action_delete),
				deleteClickListener,
				resendText,
				resendClickListener,
				context.getString(R.string.str_base_title_details),
				detailsClickListener);
	}

	private void sendFileInBackground(Conversation conversation, String filePath) {
		new Thread(new SendFileTask(this, filePath, conversation)).start();
	}

	/**
	 * Called from SendFileTask's worker thread; posting to the activity handler moves the adapter
	 * change onto that handler's thread. The context must be an ACT_MessagingBase or the cast
	 * throws.
	 */
	final void addMessageItem(Message message) {
		final ChatItem messageHandler = new ChatItem(message);
		// 将消息添加到列表显示
		((ACT_MessagingBase) context).handler.post(new AddMessageTask(this, messageHandler));
	}

	public void showDetails(Message message) {
		StringBuilder sb = new StringBuilder();
		// Only type 4 adds a type line; other types get just the common header that
		// MessageDetailsDialog writes.
		switch (message.getType()) {
		case 4:
			sb.append(context.getString(R.string.str_messaging_type_file_in_details_004_008));
			break;
		default:
			break;
		}
		MessageDetailsDialog.showDetailsDialog(context, message, sb.toString());
	}

	@Override
	public boolean onLongClick(View v) {
		// The view's tag must be a ChatItem; any other tag throws ClassCastException.
		Message message = ((ChatItem) v.getTag()).message;
		// Resend is offered only for own messages with status 64, which MessageDetailsDialog
		// labels as failed to send.
		String resendText = message.isSender() && (64 == message.getStatus())
				? context.getString(R.string.str_messaging_action_resend_message_006_004) 
				: null;
		String forward = context.getResources().getString(R.string.str_messaging_action_forward_message_006_003);
		int type = message.getType();
		// Only type 4 opens the dialog, but the long press is consumed (returns true) for every
		// type.
		switch (type) {
		case 4:
			showOptions(resendText, forward, (ChatItem)v.getTag());
			break;
		default:
			break;
		}
		return true;
	}
}
