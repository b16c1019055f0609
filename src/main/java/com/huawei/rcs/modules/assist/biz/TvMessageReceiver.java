/*
 * Filters incoming-message broadcasts down to TV assist commands for TvAssistHelper. The checks
 * run in order: the device config entry must be "1", and the intent must carry a message of type 1
 * that has a peer. The message's non-empty body must then parse into an XmlResponse whose command
 * type is "3". Only then does handleAssistCommand run with the peer's number, and each rejection
 * just logs or drops the broadcast.
 */
package com.huawei.rcs.modules.assist.biz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.contacts.biz.XmlResponse;
import com.huawei.rcs.modules.contacts.biz.XmlResponseParser;
import com.huawei.rcs.system.SysApi;

import java.util.ArrayList;

class TvMessageReceiver extends BroadcastReceiver {
    TvMessageReceiver(TvAssistHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The config is read on every broadcast, so a change takes effect without registering
        // again.
        String result = SysApi.getDMConfig("./HuaweiExt/Common/SupportTVAssist");
        LogApi.i("TV_Assist", "TVAssistHelper onCmdAssist, tvAssistSupport=" + result);
        if (!"1".equals(result)) {
            LogApi.i("TV_Assist", "TVAssistHelper messageReceiver, not support TV assist!");
        } else {
            Message msg = (Message) intent.getSerializableExtra("message");
            if (msg == null) {
                LogApi.d(helper.tag, "TVAssistHelper messageReceiver message is null");
            } else {
                LogApi.d(helper.tag, "TVAssistHelper messageReceiver onReceive()");
                // Messages of any other type are skipped without a log.
                if (msg.getType() == 1) {
                    PeerInfo peerInfo = msg.getPeer();
                    if (peerInfo == null) {
                        LogApi.d(helper.tag, "TVAssistHelper messageReceiver peerInfo is null");
                    } else {
                        String from = peerInfo.getNumber();
                        LogApi.d(helper.tag, "messageReceiver onReceive() msgId:" + msg.getKeyId() + ",number:" + from);
                        String body = msg.getBody();
                        if (!TextUtils.isEmpty(body)) {
                            // Param2, Param3 and Param4 are requested from the parser, which
                            // covers the Param3 and Param4 that handleAssistCommand reads.
                            ArrayList paramKeys = new ArrayList();
                            paramKeys.add("Param2");
                            paramKeys.add("Param3");
                            paramKeys.add("Param4");
                            XmlResponse pcmd = XmlResponseParser.parse(body, paramKeys);
                            if (pcmd != null) {
                                String cmdType = pcmd.getCmdType();
                                LogApi.i("TV_Assist", "TVAssistHelper messageIncomingReceiver, cmdType=" + cmdType);
                                if (!TextUtils.isEmpty(cmdType) && "3".equals(cmdType)) {
                                    helper.handleAssistCommand(from, pcmd);
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    final TvAssistHelper helper;
}
