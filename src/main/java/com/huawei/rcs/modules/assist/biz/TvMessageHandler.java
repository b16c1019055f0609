/*
 * Receives the messages that TvAssistHelper posts and reports them back to it. Status, termination
 * and call-reminder messages clear the pending timeout, and a timeout message goes to
 * onOperateTimeout with its opcode. It runs on the looper of the thread that created the helper.
 */
package com.huawei.rcs.modules.assist.biz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;

class TvMessageHandler extends Handler {
    TvMessageHandler(TvAssistHelper helper) {
        this.helper = helper;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                int callStatus = message.arg1;
                LogApi.i(this.helper.tag, "Receive Remote Call Message : callStatus = " + callStatus);
                this.helper.clearPendingMessages(callStatus);
                break;
            case 2:
                this.helper.clearPendingMessages();
                break;
            case 3:
                int status = message.arg1;
                Bundle data = message.getData();
                String tvNumber = data.getString("key_call_remind_tv_number");
                String incomingNumber = data.getString("key_call_remind_inconming_number");
                LogApi.i(this.helper.tag, "Receive Call Remind Message : tvNumber = " + tvNumber + ", incomingNumber = " + incomingNumber + ", status = " + status);
                // A reminder with either number missing is logged but leaves the timeout in place.
                if (!TextUtils.isEmpty(tvNumber) && !TextUtils.isEmpty(incomingNumber)) {
                    this.helper.clearPendingMessages(status, tvNumber, incomingNumber);
                }
                break;
            case -1:
                // The opcode stays empty unless obj is a String. requestRemoteCall, the one place
                // shown that posts what=-1, sets it to "30".
                String opCode = "";
                if (message.obj instanceof String) {
                    opCode = (String) message.obj;
                }

                this.helper.onOperateTimeout(opCode);
        }

    }

    final TvAssistHelper helper;
}
