/*
 * Stand-in for the vendor SDK's JNI instant-message engine (com.huawei.sci.SciIm). There is no IM
 * engine: a read report is logged and counts as handed over (0).
 */
package com.huawei.sci;

public final class SciIm {

    private SciIm() {
    }

    /**
     * Reports a received message as read to its sender.
     */
    public static int imReadMsg(String globalMsgId, String number, int chatType, long timestamp,
            String chatUri, long msgId) {
        SciLog.logApi("SciIm", "imReadMsg globalMsgId=" + globalMsgId + ", number=" + number
                + ", chatType=" + chatType + ", msgId=" + msgId);
        return 0;
    }
}
