package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageViewHolder;
import com.huawei.rcs.modules.messaging.media.ContactPicker;
import com.huawei.xs.widget.base.frame.OnActivityResultListener;
import com.huawei.xs.widget.base.util.ActivityTracker;

/**
 * 转发点击事件监听器。
 * 
 */
public class ForwardClickListener implements View.OnClickListener {
	final Context context;

	final MessageSendAction sendAction;

	private final DismissCallback dismissCallback;

	/**
	 * Holds the message chosen for forwarding until the contact picker returns; a later click
	 * replaces it.
	 */
	Message pendingMessage = null;

	private final OnActivityResultListener resultListener = new ForwardResultListener(this);

	public ForwardClickListener(Context context,
			MessageSendAction sendAction, DismissCallback callback) {
		this.context = context;
		this.sendAction = sendAction;
		this.dismissCallback = callback;
	}

	@Override
	public void onClick(View v) {
		ActivityTracker.trackEvent(context, "IM_Bubble_LongPress", "Forward");
		MessageViewHolder messageHandler = (MessageViewHolder) v.getTag();
		Message message = messageHandler.message;
		// Without a message, only the menu is closed.
		if (message == null) {
			if (dismissCallback != null) {
				dismissCallback.onDismiss();
			}
			return;
		}
		pendingMessage = message;
		// The result listener is registered under this listener's hash code, and the returned
		// request code is passed to the picker.
		int requestCode = ((ACT_Base) context).registerOnActivityResult(Integer.toString(hashCode()), resultListener);
		ActivityTracker.trackAction("Enter_Select_Forward");
		ContactPicker.pickContacts((Activity) context, requestCode, 1);
		if (dismissCallback != null) {
			dismissCallback.onDismiss();
		}
	}
}
