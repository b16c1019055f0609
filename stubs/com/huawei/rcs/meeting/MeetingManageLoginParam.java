/*
 * Stand-in for the vendor RCS SDK's meeting manager login parameters (com.huawei.rcs.meeting.MeetingManageLoginParam).
 */
package com.huawei.rcs.meeting;

public class MeetingManageLoginParam {

    final String userName;
    final String password;
    final String server;

    public MeetingManageLoginParam(String userName, String password, String server, long flags) {
        this.userName = userName;
        this.password = password;
        this.server = server;
    }
}
