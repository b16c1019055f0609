/*
 * Listens for incoming message broadcasts and, for a binding command, removes the named TV number
 * from the current user's bound list.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.contacts.biz.XmlResponse;
import com.huawei.rcs.modules.contacts.biz.XmlResponseParser;

import java.util.ArrayList;

/**
 * 接收推送的绑定消息
 * 
 */
class MessageReceiver extends BroadcastReceiver {

	final ContactsAppLifecycle app;

	MessageReceiver(final ContactsAppLifecycle app) {
		super();
		this.app = app;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing message extra is logged and ignored.
		Message message = (Message) intent
				.getSerializableExtra("message");
		if (message == null) {
			LogApi.d(app.tag, "APP_Contacts messageReceiver message is null");
			return;
		}
		LogApi.d(app.tag, "APP_Contacts messageReceiver onReceive()");
		// Only type 1 messages with a non-empty body are parsed; all others are dropped silently.
		if (1 == message.getType()) {
			String body = message.getBody();
			if (TextUtils.isEmpty(body)) {
				return;
			}
			ArrayList<String> tagList = new ArrayList<String>();
			// Param3 is requested from the parser so its value can be read back below.
			tagList.add("Param3");
			XmlResponse xmlResp = XmlResponseParser.parse(body, tagList);
			// Requires command type "0" and operation code "1"; any other combination, or a failed
			// parse returning null, leaves preferences unchanged.
			if (xmlResp != null && !TextUtils.isEmpty(xmlResp.getCmdType())
					&& "0".equals(xmlResp.getCmdType())
					&& "1".equals(xmlResp.getOpCode())) {
			    String tvOrderNum = xmlResp
						.getParam("Param3");
				if (!TextUtils.isEmpty(tvOrderNum)) {
					// An empty Param3 is skipped; otherwise the number is removed from the stored
					// binding list.
					app.updateBoundTvNumber(context, tvOrderNum);
				}
			}
		}
	}
}
