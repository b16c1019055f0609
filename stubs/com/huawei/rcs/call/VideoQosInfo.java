/*
 * Stand-in for the vendor RCS SDK's video quality report (com.huawei.rcs.call.VideoQosInfo). With
 * no media engine the figures stay at zero.
 */
package com.huawei.rcs.call;

public class VideoQosInfo extends AudioQosInfo {
    private static final long serialVersionUID = 1L;

    int sendFramRate;
    int recvFramRate;

    public int getSendFramRate() {
        return sendFramRate;
    }

    public int getRecvFramRate() {
        return recvFramRate;
    }
}
