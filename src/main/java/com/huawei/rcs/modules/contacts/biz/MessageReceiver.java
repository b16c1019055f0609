/*
 * Handles incoming messages for BindHelper. Only type 1 messages with a peer and an XML body are
 * read; the body is parsed with Param3 requested, and the op code is turned into a message on the
 * helper's handler. Op code 100 also records the bound number for the current user and saves the
 * pending contact with InsertContactTask or UpdateContactTask, depending on BindHelper.state. It
 * reads tvNumber, conversation, contactItem and state, which updateContact and
 * ConversationObserver set first.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.Message;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.ContactUtils;

import java.util.ArrayList;
import java.util.Objects;

class MessageReceiver extends BroadcastReceiver {
    final BindHelper bindHelper;

    MessageReceiver(BindHelper bindHelper) {
        this.bindHelper = bindHelper;
    }

    /**
     * True when the peer number equals tvNumber, either as is or after the same normalization
     * ConversationObserver applied. False while either value is empty, such as before any contact
     * was chosen.
     */
    private boolean isFromTvNumber(String number) {
        String expected = this.bindHelper.tvNumber;
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(expected)) {
            return false;
        }
        return number.equals(expected) || expected.equals(ContactUtils.normalizePhoneNumber(number));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Message message = (Message) intent.getSerializableExtra("message");
        if (message == null) {
            LogApi.d(this.bindHelper.tag, "TVBindHelper messageReceiver message is null");
            return;
        }
        LogApi.d(this.bindHelper.tag, "TVBindHelper messageReceiver onReceive()");
        if (message.getType() == 1) {
            if (this.bindHelper.conversation != null) {
                // Every type 1 message accepts the current conversation before the sender or body
                // is checked.
                this.bindHelper.conversation.accept();
            }
            PeerInfo peerInfo =  message.getPeer();
            if (peerInfo == null) {
                LogApi.d(this.bindHelper.tag, "TVBindHelper messageReceiver peerInfo is null");
                return;
            }
            String number = peerInfo.getNumber();
            LogApi.d(this.bindHelper.tag, "messageReceiver onReceive() msgId:" + message.getKeyId() + ",number:" + number + ",TVNumber:" + this.bindHelper.tvNumber);
            String body = message.getBody();
            if (!TextUtils.isEmpty(body)) {
                ArrayList paramNames = new ArrayList();
                paramNames.add("Param3");
                XmlResponse xmlResponse = XmlResponseParser.parse(body, paramNames);
                // Only CmdType 0 with a non-empty op code goes on. A null parse result or any
                // other command type ends here.
                if (xmlResponse == null || TextUtils.isEmpty(xmlResponse.getCmdType()) || !"0".equals(xmlResponse.getCmdType()) || TextUtils.isEmpty(xmlResponse.getOpCode())) {
                    return;
                }
                android.os.Message msg;

                if("100".equals(xmlResponse.getOpCode())) {
                    if (!isFromTvNumber(number)) {
                        LogApi.d(this.bindHelper.tag, "TVBindHelper messageReceiver bind response from unexpected number");
                        return;
                    }
                    this.bindHelper.handler.sendEmptyMessage(3);
                    UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
                    // The raw peer number is stored, not the normalized tvNumber.
                    PreferenceStore.getInstance(this.bindHelper.context, "com.huawei.rcs.common.APP_RCS")
                            .putString("binded_tv_number" + userInfo.username, number);
                    if (this.bindHelper.contactItem != null) {
                        // EXIST saves nothing, NEW inserts, and EXIST_DIFFERENT updates the
                        // contact keyed by its numbers.
                        if (this.bindHelper.state.equals(BindState.NEW)) {
                            new InsertContactTask(Objects.requireNonNull(new DBContactUtil(this.bindHelper.context)), this.bindHelper.contactItem).execute(new Void[]{});
                        } else if (this.bindHelper.state.equals(BindState.EXIST_DIFFERENT)) {
                            new UpdateContactTask(Objects.requireNonNull(new DBContactUtil(this.bindHelper.context)), this.bindHelper.contactItem, this.bindHelper.contactItem.getNumbers()).execute(new Void[]{});
                        }
                    }
                } else if ("101".equals(xmlResponse.getOpCode())) {
                    // Op code 101 becomes handler message 2 with no data.
                    this.bindHelper.handler.sendEmptyMessage(2);
                } else if ("1".equals(xmlResponse.getOpCode())) {
                    String str = xmlResponse.getParam("Param3");
                    // Op code 1 forwards Param3 as the obj of handler message 1, but only when it
                    // is non-empty.
                    if (!TextUtils.isEmpty(str)) {
                        msg = new android.os.Message();
                        msg.what = 1;
                        msg.obj = str;
                        this.bindHelper.handler.sendMessage(msg);
                    }
                }
			}
        }
    }
}
