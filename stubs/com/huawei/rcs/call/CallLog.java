/*
 * Stand-in for the vendor RCS SDK's call-log record (com.huawei.rcs.call.CallLog): one call of
 * the log kept by CallLogApi. Type: 1 audio in, 2 audio out, 3 audio missed, 4 video in, 5 video
 * out, 6 video missed, 35 multi-party call.
 */
package com.huawei.rcs.call;

import java.io.Serializable;

public class CallLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long id;
    private final String number;
    private final int type;
    private final long beginTime;
    private final long duration;

    CallLog(long id, String number, int type, long beginTime, long duration) {
        this.id = id;
        this.number = number;
        this.type = type;
        this.beginTime = beginTime;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public long getBeginTime() {
        return beginTime;
    }

    /** Talk time in seconds. */
    public long getDuration() {
        return duration;
    }
}
