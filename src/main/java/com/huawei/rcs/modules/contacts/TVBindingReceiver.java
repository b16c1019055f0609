/*
 * Reads incoming chat messages for the TV selection screen and turns a bind reply from the
 * selected TV into a UI event. A message passes only if the screen is active, the message has type
 * 1, its peer number matches the TV number, and its body parses into a result whose code is "0".
 * State "100" posts 3 to the screen's handler and stores the TV number, state "101" posts 2, and
 * any other state is ignored.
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
import com.huawei.rcs.modules.contacts.biz.BindResult;
import com.huawei.rcs.modules.contacts.biz.BindResultParser;
import com.huawei.xs.widget.base.util.PrefsStore;
import com.huawei.xs.widget.base.util.PrefsUtil;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

class TVBindingReceiver extends BroadcastReceiver {
    final ACT_TVSelect tvSelect;
    
    TVBindingReceiver(ACT_TVSelect ac) {
        this.tvSelect = ac;
    }

    public void onReceive(Context context, Intent intent) {
        if (false == this.tvSelect.active) {
            return;
        }

        Message message = (Message) intent.getSerializableExtra("message");

        if (null == message) {
            LogApi.d(this.tvSelect.logTag, "ACT_Chat messageReceiver message is null");
            return;
        }

        LogApi.d(tvSelect.logTag, "ACT_Chat messageReceiver onReceive()");

        if (message.getType() == 1) {

            // The acceptor is called for every type-1 message, before the peer and the body are
            // checked.
            this.tvSelect.acceptor.accept();

            if (message.getPeer() == null) {
                LogApi.d(this.tvSelect.logTag, "ACT_Chat messageReceiver peerInfo is null");
                return;
            }

            String msgNum = message.getPeer().getNumber();
            LogApi.d(this.tvSelect.logTag, "messageReceiver onReceive() msgId:" + message.getKeyId()
                                            + ",number:" + msgNum
                                            + ",TVNumber:" + this.tvSelect.tvNumber);

            // Numbers are compared with DBContactsUtil.isSameNumber rather than String.equals.
            if (DBContactsUtil.isSameNumber(msgNum, this.tvSelect.tvNumber)) {
                String result = message.getBody();

                if (TextUtils.isEmpty(result)) {
                    return;
                }

                BindResult bindResult = BindResultParser.parse(result);

                if (bindResult == null) {
                    return;
                }

                // A null parse result, an empty code or any code other than "0" ends handling
                // without notifying the screen.
                if (TextUtils.isEmpty(bindResult.getCode())
                        || !"0".equals(bindResult.getCode())) {
                    return;
                }

                if (!TextUtils.isEmpty(bindResult.getState())) {
                    if ("100".equals(bindResult.getState())) {
                        // What value 3 makes TVSelectHandler show the allow dialog; value 2 below
                        // makes it show the refuse dialog.
                        this.tvSelect.handler.sendEmptyMessage(3);

                        UserInfo userInfo = LoginApi
                                .getUserInfo(LoginApi.getLastUserName());
                        
                        PrefsStore pref = PrefsUtil.getPrefs(this.tvSelect,
                                "com.huawei.rcs.common.APP_RCS");
                        // The bound TV number is saved under "binded_tv_number" followed by the
                        // last logged-in user name, so a user named "u1" gets the key
                        // "binded_tv_numberu1".
                        pref.putString("binded_tv_number" + userInfo.username, msgNum);
                    }
                    else if ("101".equals(bindResult.getState())) {
                        this.tvSelect.handler.sendEmptyMessage(2);
                    }
                }
            }
        }
    }
}
