/*
 * Stand-in for the vendor RCS SDK's meeting handle (com.huawei.rcs.meeting.Meeting).
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public class Meeting implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String meetingId;

    Meeting(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    /** Ends the meeting for everyone; the answer comes as CLOSE_RESPONSE. */
    public void close() {
        MeetingBaseApi.close(meetingId);
    }
}
