/*
 * Click handler for the forward option. It stores the pressed message in pendingMessage, registers
 * ForwardResultListener with the ACT_Base activity under a key built from this object's hash code,
 * and opens the contact picker with the returned request code. When the picker returns,
 * ForwardResultListener reads pendingMessage, so each later forward click overwrites it.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.ChatItem;
import com.huawei.rcs.modules.messaging.conversation.MassMessageHelper;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.AnalysisReporter;

/**
 * 转发点击事件监听器。
 * 
 */
public class ForwardClickListener implements View.OnClickListener {
	final Context context;

	final MessageSendAction sendAction;

	private final DismissCallback dismissCallback;

	Message pendingMessage = null;

	private final ResultCallback resultListener = new ForwardResultListener(this);

	public ForwardClickListener(Context context,
			MessageSendAction sendAction, DismissCallback callback) {
		this.context = context;
		this.sendAction = sendAction;
		this.dismissCallback = callback;
	}

	@Override
	public void onClick(View v) {
		AnalysisReporter.reportClickCount1(context, "IM_Bubble_LongPress", "Forward");
		ChatItem messageHandler = (ChatItem) v.getTag();
		Message message = messageHandler.message;
		// Without a message only the menu is closed and no picker opens.
		if (message == null) {
			if (dismissCallback != null) {
				dismissCallback.onDismiss();
			}
			return;
		}
		// Stored before the picker opens because the result arrives later through the registered
		// callback.
		pendingMessage = message;
		int requestCode = ((ACT_Base) context).registerOnActivityResult(Integer.toString(hashCode()), resultListener);
		AnalysisReporter.startPageSwitchSecondary("Enter_Select_Forward");
		MassMessageHelper.pickContacts((Activity) context, requestCode, 1);
		if (dismissCallback != null) {
			dismissCallback.onDismiss();
		}
	}
}
