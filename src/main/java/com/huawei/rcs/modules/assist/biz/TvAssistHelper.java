/*
 * Receives TV assist commands from incoming-message broadcasts and sends remote-call requests to a
 * TV. TvMessageReceiver parses each message and passes assist commands to handleAssistCommand,
 * which turns opcodes 30, 31 and 32 into messages for TvMessageHandler. requestRemoteCall sends a
 * request and queues a what=-1 timeout 10 s later, and the clearPendingMessages overloads remove
 * that timeout once a reply is handled. registerReceiver stores the context that the other methods
 * depend on.
 */
package com.huawei.rcs.modules.assist.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.MessageConversation;
import com.huawei.rcs.modules.contacts.biz.ContactTextSender;
import com.huawei.rcs.modules.contacts.biz.XmlResponse;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.ArrayList;
import java.util.List;

public class TvAssistHelper {
    private Context context;
    private final BroadcastReceiver receiver = new TvMessageReceiver(this);
    /**
     * Messages posted here use what 1 for a remote-call status, 2 for termination, 3 for a call
     * reminder and -1 for a timeout.
     */
    private final Handler handler = new TvMessageHandler(this);
    final String tag = this.getClass().getName();
    private MessageConversation conversation;

    /**
     * Reads a per-number flag from the remind-switch preferences with a default of true, so a
     * number that was never switched off counts as on.
     */
    private boolean isRemindSwitchOn(String from) {
        String prefsName = "com.huawei.rcs.modules.assist.REMIND_SWITCHER";
        return PreferenceStore.getInstance(this.context, prefsName).getBoolean(from, true);
    }

    /**
     * Removes every pending what=-1 message, which is the timeout queued by requestRemoteCall. The
     * overloads below do the same and ignore their arguments.
     */
    public void clearPendingMessages() {
        this.handler.removeMessages(-1);
    }

    public void clearPendingMessages(int callStatus) {
        this.handler.removeMessages(-1);
    }

    public void clearPendingMessages(int status, String tvNumber, String incomingNumber) {
        this.handler.removeMessages(-1);
    }

    /**
     * TvMessageHandler calls this with the opcode of an expired timeout; it has no body here.
     */
    public void onOperateTimeout(String op) {
    }

    /**
     * Must run before unregisterReceiver or isBoundTo, which use the context stored here.
     */
    public void registerReceiver(Context context) {
        this.context = context;
        LocalBroadcastManager.getInstance(this.context).registerReceiver(this.receiver, new IntentFilter("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING"));
    }

    protected void handleAssistCommand(String from, XmlResponse pcmd) {
        String opCode = pcmd.getOpCode();
        LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, number=" + from + ", opCode=" + opCode);
        // Only opcodes 30, 31 and 32 are acted on, so an empty or different opcode is dropped.
        if (!TextUtils.isEmpty(opCode)) {
            if ("30".equals(opCode)) {
                // Param3 holds the remote call status, parsed into arg1. For example, "701"
                // becomes arg1 701. An empty Param3 sends nothing.
                String remoteCallStatus = pcmd.getParam("Param3");
                LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, callStatus=" + remoteCallStatus);
                if (!TextUtils.isEmpty(remoteCallStatus)) {
                    Message statusMessage = new Message();
                    statusMessage.what = 1;
                    statusMessage.obj = "30";
                    try {
                        statusMessage.arg1 = Integer.valueOf(remoteCallStatus);
                    } catch (NumberFormatException e) {
                        LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, callStatus is not numeric");
                        return;
                    }
                    this.handler.sendMessage(statusMessage);
                }
            } else if ("31".equals(opCode)) {
                Message terminatedMessage = new Message();
                terminatedMessage.what = 2;
                terminatedMessage.obj = "31";
                this.handler.sendMessage(terminatedMessage);
            } else if ("32".equals(opCode)) {
                // The sender's number is formatted before the binding and switch lookups.
                String tvNumber = DBContactsUtil.formatNumber(from);
                LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, tvNumber=" + tvNumber);
                if (!this.isBoundTo(tvNumber)) {
                    LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, tvNumber has not bound, number=" + tvNumber);
                } else if (!this.isRemindSwitchOn(tvNumber)) {
                    LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, tvNumber has not open remind, number=" + tvNumber);
                } else {
                    String callStatus = pcmd.getParam("Param3");
                    String incomingNumber = pcmd.getParam("Param4");
                    LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, callStatus=" + callStatus + ", incomingNumber=" + incomingNumber);
                    if (!TextUtils.isEmpty(callStatus) && !TextUtils.isEmpty(incomingNumber)) {
                        // A reminder about a call from the logged-in user's own number is dropped.
                        if (!DBContactsUtil.isSameNumber(LoginApi.getLastUserName(), incomingNumber)) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = "32";
                            // Parsed the same way as Param3 above; non-numeric text is dropped.
                            try {
                                message.arg1 = Integer.valueOf(callStatus);
                            } catch (NumberFormatException e) {
                                LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, callStatus is not numeric");
                                return;
                            }
                            // The two numbers travel in the message's Bundle under the same keys
                            // that TvMessageHandler reads back.
                            Bundle data = new Bundle();
                            data.putString("key_call_remind_tv_number", tvNumber);
                            data.putString("key_call_remind_inconming_number", incomingNumber);
                            message.setData(data);
                            this.handler.sendMessage(message);
                        }
                    }
                }
            }
        }
    }

    public void requestRemoteCall(String tvNumber, String to) {
        String sendNumber = DBContactsUtil.formatNumber(tvNumber);
        LogApi.i("TV_Assist", "TVAssistHelper requestRemoteCall, tvNumber=" + tvNumber + ", sendNumber=" + sendNumber + ", tergetNumber=" + to);
        // The conversation for the formatted TV number is kept in the field and handed to the
        // shared ContactTextSender before the send.
        this.conversation = MessageConversation.getConversationByNumber(sendNumber);
        // The parameters are positional: slot 1 holds the logged-in user's name, slot 3 the target
        // number, and slots 0 and 2 stay empty.
        List params = new ArrayList();
        params.add("");
        params.add(LoginApi.getLastUserName());
        params.add("");
        params.add(to);
        ContactTextSender.getInstance().setConversation(this.conversation);
        ContactTextSender.getInstance().sendRemoteCall(params);
        // The timeout carries opcode "30" so onOperateTimeout can tell which operation expired. A
        // status or termination reply handled within 10 s removes it before it fires.
        Message timeoutMessage = new Message();
        timeoutMessage.what = -1;
        timeoutMessage.obj = "30";
        this.handler.sendMessageDelayed(timeoutMessage, 10000L);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.receiver);
    }

    /**
     * Loads the bind string stored under the logged-in user's name and checks whether the
     * formatted number appears anywhere in it as a substring.
     */
    public boolean isBoundTo(String number) {
        UserInfo userInfo = LoginApi.getUserInfo(LoginApi.getLastUserName());
        return PreferenceStore.getInstance(this.context, "com.huawei.rcs.common.BIND_NAME").getString(userInfo.username, "").indexOf(DBContactsUtil.formatNumber(number)) >= 0;
    }
}
