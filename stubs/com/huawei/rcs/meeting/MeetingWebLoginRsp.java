/*
 * Stand-in for the vendor RCS SDK's meeting manager login answer (com.huawei.rcs.meeting.MeetingWebLoginRsp).
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public class MeetingWebLoginRsp implements Serializable {
    private static final long serialVersionUID = 1L;

    final String userName;

    MeetingWebLoginRsp(String userName) {
        this.userName = userName;
    }
}
