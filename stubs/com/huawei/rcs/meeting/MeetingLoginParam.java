/*
 * Stand-in for the vendor RCS SDK's meeting login parameters (com.huawei.rcs.meeting.MeetingLoginParam).
 */
package com.huawei.rcs.meeting;

public class MeetingLoginParam {

    final String meetingId;
    final String password;

    public MeetingLoginParam(String meetingId, String password, Object token, String serverIp,
            String terminalType, String language, boolean video, boolean anonymous, long flags) {
        this.meetingId = meetingId;
        this.password = password;
    }
}
