/*
 * Receives incoming-message broadcasts, which TvBindHelper registers for, and forwards bind
 * commands to the helper. The Message is read from the serialized "message" extra. It is dropped
 * when it is null, its type is not 1, it has no peer, or its body is empty. The body is parsed
 * with Param3 requested as an extra parameter. Only a command type of "0" reaches
 * handleBindCommand, together with the peer's number.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;

import java.util.ArrayList;
import java.util.List;

class BindMessageReceiver extends BroadcastReceiver {

    final TvBindHelper helper;
    
    BindMessageReceiver(TvBindHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Message message = (com.huawei.rcs.message.Message) intent
                .getSerializableExtra("message");

        if (message == null) {
            LogApi.d(helper.logTag,
                    "TVBindHelper messageReceiver message is null");
            return;
        } else {
            LogApi.d(helper.logTag,
                    "TVBindHelper messageReceiver onReceive()");
        }

        // Type 1 messages are the only ones checked for bind commands.
        if (message.getType() != 1) {
            return;
        }

        // get phone contact informations
        PeerInfo peerInfo = message.getPeer();

        // check peer information for null
        if (peerInfo == null) {
            LogApi.d(helper.logTag,
                    "TVBindHelper messageReceiver peerInfo is null");
            return;
        }

        String tvNmber = peerInfo.getNumber();
        LogApi.d(helper.logTag, "messageReceiver onReceive() msgId:"
                + message.getKeyId() + ",number:" + tvNmber + ",TVNumber:"
                + helper.tvNumber);

        String messageBody = message.getBody();
        if (TextUtils.isEmpty(messageBody)) {
            return;
        }
        // Param3 is requested so that handleBindCommand can read the number to unbind for opcode
        // "1".
        List<String> attachParams = new ArrayList<String>();
        attachParams.add("Param3");
        XmlResponse cmdInfo = XmlResponseParser.parse(messageBody, attachParams);
        // A body that does not parse gives null and is ignored.
        if (cmdInfo != null) {
            String result = cmdInfo.getCmdType();
            if (!TextUtils.isEmpty(result) && "0".equals(result)) {
                helper.handleBindCommand(tvNmber, cmdInfo);
            }
        }
    }
}
