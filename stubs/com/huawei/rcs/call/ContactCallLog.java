/*
 * Stand-in for the vendor RCS SDK's per-number call-log summary (com.huawei.rcs.call.ContactCallLog):
 * the last call with one number and how many audio and video calls from it were missed.
 */
package com.huawei.rcs.call;

import com.huawei.rcs.common.PeerInfo;

import java.io.Serializable;

public class ContactCallLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String number;
    private final int lastCallType;
    private final long lastCallTime;
    private final long lastCallDuration;
    private final int totalAudioMissing;
    private final int totalVideoMissing;

    ContactCallLog(String number, int lastCallType, long lastCallTime, long lastCallDuration,
            int totalAudioMissing, int totalVideoMissing) {
        this.number = number;
        this.lastCallType = lastCallType;
        this.lastCallTime = lastCallTime;
        this.lastCallDuration = lastCallDuration;
        this.totalAudioMissing = totalAudioMissing;
        this.totalVideoMissing = totalVideoMissing;
    }

    public PeerInfo getPeerInfo() {
        return new PeerInfo(null, number);
    }

    public Integer getLastCallType() {
        return lastCallType;
    }

    public Long getLastCallTimeLong() {
        return lastCallTime;
    }

    /** Talk time of the last call in seconds. */
    public String getLastCallDuration() {
        return String.valueOf(lastCallDuration);
    }

    public int getTotalAudioMissing() {
        return totalAudioMissing;
    }

    public int getTotalVideoMissing() {
        return totalVideoMissing;
    }
}
