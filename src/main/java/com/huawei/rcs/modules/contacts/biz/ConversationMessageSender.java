/*
 * Single shared sender that builds XML control messages and sends them as text over the
 * conversation set by setConversation. Each public send fills in the current sequence number,
 * passes the text through a length limit taken from DM config, and then increments the sequence
 * even when nothing was sent. Until a conversation is set, sends return null.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWTipsBarView;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConversationMessageSender {
    public Conversation conversation;
    private int sequence = 1;

    /**
     * Defaults to 400. A parsed value n of at least 2 becomes n*1000/4; for example "8" gives
     * 2000. Values below 2, or a value that fails to parse, keep 400.
     */
    private static int parseConfigSize(String configKey) {
        int length = 400;
        try {
            int rcsSize = Integer.parseInt(SysApi.getDMConfig(configKey));
            if (2 <= rcsSize) {
                length = (rcsSize * 1000) / 4;
            }
        } catch (Exception e) {
        }
        return length;
    }

    private Message sendTextIfAllowed(Context context, String text) {
        int length = parseConfigSize("./IM/RCS/Ext/RCS-e/maxSize1to1Im");
        // isSpace is true only for non-empty, whitespace-only text, and such text skips the length
        // check. The limit counts chars.
        boolean isSpace = "".equals(text) ? false : "".equals(text.trim());
        if (isSpace || text.length() <= length) {
            return sendTextMessage(context, text);
        }
        return null;
    }

    private static ConversationMessageSender instance = null;

    /**
     * Creates the instance lazily on the first call and returns that same object afterwards.
     */
    public static ConversationMessageSender getInstance() {
        if (instance == null) {
            instance = new ConversationMessageSender();
        }
        return instance;
    }

    private ConversationMessageSender() {
    }

    private String buildControlMessage(String cmdType, String seq, String opCode, List param4List) {
        StringBuilder content = new StringBuilder();
        content.append("<?xml version='1.0' encoding = 'UTF-8'?>");
        content.append("<ControlMsg Version='1.0'>");
        content.append("<MsgHead>");
        content.append("<CmdType>").append(cmdType).append("</CmdType>");
        content.append("<Seq>").append(seq).append("</Seq>");
        content.append("</MsgHead>");
        content.append("<MsgBody>");
        content.append("<OpCode>").append(opCode).append("</OpCode>");
        // When param4List is not null, it must hold at least one map, or deleteCharAt gets -1 from
        // lastIndexOf and throws.
        if (param4List != null) {
            StringBuilder param1 = new StringBuilder();
            StringBuilder param2 = new StringBuilder();
            for (Iterator iterator = param4List.iterator(); iterator.hasNext();) {
                Map paramMap = (Map) iterator.next();
                // Each map supplies key_name and key_number, joined with ';'. Maps {A,111} and
                // {B,222} give Param1 "A;B" and Param2 "111;222".
                param1.append(paramMap.get("key_name")).append(";");
                param2.append(paramMap.get("key_number")).append(";");
            }
            param1.deleteCharAt(param1.lastIndexOf(";"));
            param2.deleteCharAt(param2.lastIndexOf(";"));
            
            content.append("<Param1>").append(param1.toString()).append("</Param1>");
            content.append("<Param2>").append(param2.toString()).append("</Param2>");
        }
        content.append("</MsgBody>");
        content.append("</ControlMsg>");
        return content.toString();
    }

    private Message sendTextMessage(Context context, String text) {
        Message message = null;
        // Needs a conversation and non-empty text; otherwise the result is null.
        if (null != conversation && !TextUtils.isEmpty(text)) {
            int textSize = text.length();
            final String errorTip = context.getResources().getString(R.string.str_messaging_message_length_exceeded);
            // Text over 4*1024*1024 chars only shows an error tip bar and returns null.
            if (textSize > 4 * 1024 * 1024) {
                XSWTipsBarView tipBarView = new XSWTipsBarView(context);
                tipBarView.setLeftIconResource(R.drawable.common_tips_error_icon);
                tipBarView.setMessage(errorTip, R.color.rcs_dark_gray, "", R.color.rcs_dark_gray);
                tipBarView.excuteDefalutAnimation(true);
                tipBarView.showTipsBarDelay();
            } else {
                message = conversation.sendText(text);
                // Marks the sent message for analysis reporting.
                AnalysisReporter.markImStart(message);
            }
        }
        return message;
    }

    public Message sendParamMessage(Context context, List param4List) {
        Message mgMsg = sendTextIfAllowed(context, buildControlMessage("1", Integer.toString(sequence), "0", param4List));
        // Incremented after every attempt, so a rejected message still uses up its sequence
        // number.
        sequence++;
        return mgMsg;
    }

    public Message sendPingMessage(Context context) {
        Message sentPingMsg = sendTextIfAllowed(context, buildControlMessage("0", Integer.toString(sequence), "0", null));
        sequence++;
        return sentPingMsg;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void sendStopControl(Context context) {
        sendTextIfAllowed(context, buildControlMessage("0", Integer.toString(sequence), "1", null));
        sequence++;
    }


}
