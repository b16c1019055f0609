/*
 * Stand-in for the vendor RCS SDK's meeting invitation parameters (com.huawei.rcs.meeting.MeetingPartInviteParam).
 */
package com.huawei.rcs.meeting;

public class MeetingPartInviteParam {

    final String meetingId;
    final MeetingPartInviteInfo[] invitees;

    public MeetingPartInviteParam(long flags, String meetingId, MeetingPartInviteInfo[] invitees) {
        this.meetingId = meetingId;
        this.invitees = invitees;
    }
}
