/*
 * Stand-in for the vendor RCS SDK's chat message row (com.huawei.rcs.message.ChatMessage) that
 * ChatNoticeCallback reads when it sends read reports.
 */
package com.huawei.rcs.message;

public class ChatMessage extends Message {
    private static final long serialVersionUID = 1L;

    public int getReadStatus() {
        return read;
    }

    public String getGlobalMsgId() {
        return globalId;
    }

    public String getContactNumber() {
        return peerNumber;
    }

    public long getTimestamp() {
        return dateTime;
    }

    public long getMsgId() {
        return keyId;
    }
}
