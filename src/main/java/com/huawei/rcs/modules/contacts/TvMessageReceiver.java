/*
 * Broadcast receiver for the TV selection screen that turns a TV's XML chat reply into a bind
 * result. Only while a selection is active, a type 1 message from the stored TV number is parsed.
 * Command type 0 with op code 100 sends timeoutHandler message 3 and saves the number in
 * preferences, and op code 101 sends message 2.
 */
package com.huawei.rcs.modules.contacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.contacts.biz.XmlResponse;
import com.huawei.rcs.modules.contacts.biz.XmlResponseParser;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.ContactUtils;

class TvMessageReceiver extends BroadcastReceiver {
    final ACT_TVSelect activity;

    TvMessageReceiver(ACT_TVSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while nothing is selected are dropped without logging.
        if (activity.hasSelection) {
            Message message = (Message) intent.getSerializableExtra("message");
            if (message == null) {
                LogApi.d(activity.className, "ACT_Chat messageReceiver message is null");
                return;
            }
            LogApi.d(activity.className, "ACT_Chat messageReceiver onReceive()");
            if (message.getType() != 1) {
                return;
            }
            // The conversation is accepted for every type 1 message, before the peer and number
            // checks run.
            activity.conversation.accept();
            if (message.getPeer() == null) {
                LogApi.d(activity.className, "ACT_Chat messageReceiver peerInfo is null");
                return;
            }
            String number = message.getPeer().getNumber();
            LogApi.d(activity.className, "messageReceiver onReceive() msgId:" + message.getKeyId() + ",number:" + number + ",TVNumber:" + activity.phoneNumber);
            // Numbers are compared with ContactUtils.isSameNumber, not string equality, and a
            // message from any other peer is ignored.
            if (ContactUtils.isSameNumber(number, activity.phoneNumber)) {
                String body = message.getBody();
                if (!TextUtils.isEmpty(body)) {
                    XmlResponse xmlResponse = XmlResponseParser.parse(body);
                    if (xmlResponse != null && !TextUtils.isEmpty(xmlResponse.getCmdType()) && "0".equals(xmlResponse.getCmdType()) && !TextUtils.isEmpty(xmlResponse.getOpCode())) {
                        if ("100".equals(xmlResponse.getOpCode())) {
                            activity.timeoutHandler.sendEmptyMessage(3);
                            UserInfo info = LoginApi.getUserInfo(LoginApi.getLastUserName());
                            // The preference key is binded_tv_number followed by the last
                            // logged-in user's name, so each account keeps its own bound TV
                            // number.
                            PreferenceStore.getInstance(activity, "com.huawei.rcs.common.APP_RCS").putString("binded_tv_number" + info.username, number);
                        } else if ("101".equals(xmlResponse.getOpCode())) {
                            activity.timeoutHandler.sendEmptyMessage(2);
                        }
                    }
                }
            }
        }
    }
}
