/*
 * Stand-in for the vendor RCS SDK's meeting invitee (com.huawei.rcs.meeting.MeetingPartInviteInfo).
 */
package com.huawei.rcs.meeting;

public class MeetingPartInviteInfo {

    final String name;
    final String number;

    public MeetingPartInviteInfo(String name, String number, String email, String sms) {
        this.name = name;
        this.number = number;
    }
}
