/*
 * Broadcast receiver that reacts to an incoming message from the peer of the current look-after
 * call. It takes the serialized Message from the intent, matches the sender against callInfo's
 * peer number, and parses the body as an XML response, reading Param6. When the response has
 * command type 0 and opcode 104, it marks the message as handled, stops the timer, terminates the
 * call session and dispatches on the Param6 reason code.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.contacts.biz.XmlResponse;
import com.huawei.rcs.modules.contacts.biz.XmlResponseParser;
import com.huawei.xs.widget.contacts.db.ContactUtils;

import java.util.ArrayList;
import java.util.List;

class CallLookAfterSmsReceiver extends BroadcastReceiver {
    private final ACT_CallLookAfter lookAfterActivity;

    CallLookAfterSmsReceiver(ACT_CallLookAfter after) {
        this.lookAfterActivity = after;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Message message = (Message) intent.getSerializableExtra("message");
        // A missing message, peer, callInfo, body or parsed response ends handling silently at its
        // step.
        if (message != null) {
            PeerInfo peerInfo = message.getPeer();
            if (peerInfo != null) {
                String number = peerInfo.getNumber();
                if (this.lookAfterActivity.callInfo != null && ContactUtils.isSameNumber(number, this.lookAfterActivity.callInfo.getPeerNumber())) {
                    String body = message.getBody();
                    if (!TextUtils.isEmpty(body)) {
                        // Param6 is the only field requested from the parser; it carries the
                        // reason read below.
                        List<String> params = new ArrayList<>();
                        params.add("Param6");
                        XmlResponse response = XmlResponseParser.parse(body, params);
                        if (response != null && !TextUtils.isEmpty(response.getCmdType()) && "0".equals(response.getCmdType()) && "104".equals(response.getOpCode())) {
                            // The flag, the stopped timer and the terminated session happen for
                            // any reason code, even one matching none of 603 to 606.
                            this.lookAfterActivity.smsHandled = true;
                            this.lookAfterActivity.timer.stop();
                            if (this.lookAfterActivity.callInfo.getCallSession() != null) {
                                this.lookAfterActivity.callInfo.getCallSession().terminate();
                            }
                            String reason = response.getParam("Param6");
                            // Only 603, 604, 605 and 606 map to a status handler; any other value,
                            // or null, leaves nothing more done.
                            if ("603".equals(reason)) {
                                this.lookAfterActivity.onStatus603();
                            } else if ("604".equals(reason)) {
                                this.lookAfterActivity.onStatus604();
                            } else if ("605".equals(reason)) {
                                this.lookAfterActivity.onStatus605();
                            } else if ("606".equals(reason)) {
                                this.lookAfterActivity.onStatus606();
                            }
                        }
                    }
                }
            }
        }
    }
}
