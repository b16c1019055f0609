/*
 * Sends a recorded voice clip in the open conversation. When offline, the clip is stored as a
 * failed message, added to the list and announced with a toast. When online, it is sent: a mass
 * conversation then closes into the mass message log, while other conversations add the message to
 * the chat list.
 */
package com.huawei.rcs.modules.messaging.conversation;

import android.content.Context;
import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.message.MassConversation;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.rcs.modules.messaging.ACT_MassMessageChat;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowMassMessageLog;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.util.ToastHolder;

public class VoiceSender {
	/**
	 * Set on each sendVoice call so openMassMessageLog can use it, and it keeps the last activity
	 * referenced.
	 */
	private static Context context;

	/**
	 * Follows the same steps as MassMessageHelper.openMassMessageLog using the stored context, and
	 * the cast requires an ACT_MassMessageChat.
	 */
	private static void openMassMessageLog() {
		Intent broadcastLogIntent = new Intent(context, ACT_MessagingShowMassMessageLog.class);
		broadcastLogIntent.putExtra("com.huawei.rcs.modules.messaging.EXTRA_SEND_BROADCAST_MESSAGE",
				true);
		context.startActivity(broadcastLogIntent);
		((ACT_MassMessageChat) context).finish();
		MessagingApi
				.insertCustomConversation("CUSTOM_CONVERSATION_FLAG",
						null);
	}

	public static void sendVoice(Context context, String voicePath, int duration) {
		VoiceSender.context = context;
		// Nothing happens when the activity has no conversation.
		if (((ACT_MessagingBase) context).conversation != null) {
			if (!SysApi.NetUtils.isNetworkAvailable(context)) {
				MessageListManager.addMessage(((ACT_MessagingBase) context).conversation.sendVoiceAsFailed(
						voicePath, duration));
				ToastHolder.show(context, R.string.str_base_show_network_disconnect);
			} else {
				VoiceMessage voiceMessage = ((ACT_MessagingBase) context).conversation.sendVoice(
						voicePath, duration);
				// A null result from sendVoice is dropped with no list entry or toast.
				if (voiceMessage != null) {
					if (((ACT_MessagingBase) context).conversation instanceof MassConversation) {
						openMassMessageLog();
					} else {
						MessageListManager.addMessage(voiceMessage);
					}
				}
			}
		}
	}
}
