/*
 * Forwards one message to every contact and group chosen in the picker result. Each contact number
 * is resolved to a conversation, and each target becomes a task on a new single-thread executor
 * that runs the given send action, one task after another. After queueing, the executor is shut
 * down and a completion tip is shown on the chat activity's tips bar.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 消息转发者
 * 
 */
public class MessageForwarder {

	/**
	 * 发送消息给多个个人联系人或群聊
	 * 
	 * @param context 上下文环境
	 * @param data 目标联系人或群集合
	 * @param originalMessage 待发消息
	 * @param sendAction 发送动作
	 */
	public static void forwardToSelected(Context context, Intent data, Message originalMessage, MessageSendAction sendAction) {
		// A null Intent, with no picker data, does nothing.
		if(data == null) {
			return;
		}
		ExecutorService threadPool = Executors.newSingleThreadExecutor();
        @SuppressWarnings("unchecked")
		ArrayList<ContactsItemInfo> selectedContacts = (ArrayList<ContactsItemInfo>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        @SuppressWarnings("unchecked")
		ArrayList<Conversation> selectedConversations = (ArrayList<Conversation>) data.getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_GROUPS");
        // Returns only when both lists are null or empty; a non-empty list of either kind is
        // enough to proceed.
        if(selectedContacts == null || selectedContacts.isEmpty()) {
			if(selectedConversations == null || selectedConversations.isEmpty()) {
				return;
			}
		}
		if(selectedContacts != null) {
			for (int i = 0; i < selectedContacts.size(); i++) {
				ContactsItemInfo phone = selectedContacts.get(i);
				Conversation conv = MessageConversation.getConversationByNumber(phone.getNumber());
				// Contacts whose number resolves to no conversation are skipped without notice.
				if(conv == null) {
					continue;
				}
				threadPool.execute(new ForwardToContactTask(sendAction, conv, originalMessage));
			}
		}

		if(selectedConversations != null) {
			for (int i = 0; i < selectedConversations.size(); i++) {
				Conversation conv = selectedConversations.get(i);
				threadPool.execute(new ForwardToGroupTask(sendAction, conv, originalMessage));
			}
		}
		// shutdown lets queued tasks finish but accepts no new ones, and this method does not wait
		// for them, so the tip below can appear before the sends complete.
		threadPool.shutdown();
		// For chat type 1 the context is cast to ACT_MessagingChat, otherwise to
		// ACT_MessagingGroupChat; any other activity throws ClassCastException.
		XSWTipsBarView tipsBar = originalMessage.getChatType() == 1
				? ((ACT_MessagingChat) context).tipsBar
				: ((ACT_MessagingGroupChat) context).tipsBar;
		tipsBar.setLeftIconResource(R.drawable.common_tips_complete);
		tipsBar.setMessage(context.getString(R.string.str_message_has_transmit_to), R.color.rcs_dark_gray, "", R.color.rcs_dark_gray);
		tipsBar.showTipsBarDelay(900);
	}
}
