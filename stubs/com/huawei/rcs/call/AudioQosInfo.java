/*
 * Stand-in for the vendor RCS SDK's audio quality report (com.huawei.rcs.call.AudioQosInfo). With
 * no media engine the figures stay at zero.
 */
package com.huawei.rcs.call;

import java.io.Serializable;

public class AudioQosInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    int delay;
    int jitter;
    double lostRatio;
    int sendBitRate;
    int recvBitRate;

    public int getDelay() {
        return delay;
    }

    public int getJitter() {
        return jitter;
    }

    public double getLostRatio() {
        return lostRatio;
    }

    public int getSendBitRate() {
        return sendBitRate;
    }

    public int getRecvBitRate() {
        return recvBitRate;
    }
}
