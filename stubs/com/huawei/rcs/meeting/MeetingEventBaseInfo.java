/*
 * Stand-in for the vendor RCS SDK's meeting event (com.huawei.rcs.meeting.MeetingEventBaseInfo).
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public class MeetingEventBaseInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String meetingId;
    private final int cmdResult;

    MeetingEventBaseInfo(String meetingId, int cmdResult) {
        this.meetingId = meetingId;
        this.cmdResult = cmdResult;
    }

    public int getCmdResult() {
        return cmdResult;
    }

    public String getMeetingId() {
        return meetingId;
    }
}
