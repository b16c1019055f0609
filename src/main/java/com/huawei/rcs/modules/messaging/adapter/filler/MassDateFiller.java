/*
 * Shows the time of a conversation's last message in a mass-message list row, formatted by
 * MessageUtil, and makes the date view visible.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.rcs.modules.messaging.adapter_massmessage.XSWMassChatListAdpter;
import com.huawei.xs.widget.base.util.ViewUtil;

import java.util.Date;

public class MassDateFiller {
	public static void bindMassDate(Context ctx, int num,
			ConversationViewHolder holder, TextView dateView,
			XSWMassChatListAdpter chatAdapter) {
		Message message = holder.conversation.getLastMsg();
		// With no last message only a debug log is written; the date view's text and visibility
		// are left as they were.
		if (message == null) {
			LogApi.d("MyMassImDateFiller", "message is null!");
		} else {
			CharSequence dateString = MessageUtil.formatDateForDisplay(ctx,
					new Date(message.getDateTime()));
			dateView.setText(dateString);
			ViewUtil.setVisibility(dateView, View.VISIBLE);

		}
	}

}
