/*
 * Receives broadcasts that carry a serialized Message under the "message" extra and, for replies
 * from the TV side, passes them to the owning TvSendContactHelper. The body is parsed as XML by
 * XmlResponseParser, asking for the "Param6" field. Only a command type of "1" reaches
 * owner.handleVCardResult. A missing message, an empty body, a failed parse or any other command
 * type ends the call with at most a log line.
 */
package com.huawei.rcs.modules.assist.biz;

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
 * @ClassName: TvContactMessageReceiver
 * @Description:
 *               处理电视端发送过来的消息，命令类型为 "1" 时交给 TvSendContactHelper 处理
 */

class TvContactMessageReceiver extends BroadcastReceiver {

    final TvSendContactHelper owner;

    TvContactMessageReceiver(TvSendContactHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context arg0, Intent intent) {

        // 解析Message
        Message message = (Message) intent.getSerializableExtra("message");

        if (message != null) {
            LogApi.d(owner.tag, "TVSendContactHelper messageReceiver onReceive");

            // 解析消息的消息体，分离出来各个部分的内容
            String sBodyshow = message.getBody();
            // An empty body stops processing here, because XmlResponseParser is never given a
            // blank string.
            if (TextUtils.isEmpty(sBodyshow)) {
                LogApi.d(owner.tag, "TVSendContactHelper messageReceiver message body == null");
                return;
            }

            // 需要从消息体中解析的参数名
            ArrayList<String> tValues = new ArrayList<String>();
            // Param6 is the only extra parameter requested, so handleVCardResult should expect
            // just this field beyond the command type.
            tValues.add("Param6");

            XmlResponse temInfo = XmlResponseParser.parse(sBodyshow, tValues);

            if (temInfo != null) {
                // 获取消息类型
                String sCmdType = temInfo.getCmdType();
                // This line logs under the fixed "TV_Assist" tag rather than owner.tag, so it
                // shows up in a different log filter from the other messages.
                LogApi.i("TV_Assist", "TVSendContactHelper messageReceiver, cmdType=" + sCmdType);

                // A null or empty command type is ignored, as are types other than "1".
                if (!TextUtils.isEmpty(sCmdType)) {
                    if ("1".equals(sCmdType)) {
                        owner.handleVCardResult(temInfo);
                    }
                }
            }
        } else {
            LogApi.d(owner.tag, "TVSendContactHelper messageReceiver message is null");
        }
    }
}
