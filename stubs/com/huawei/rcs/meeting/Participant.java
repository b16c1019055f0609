/*
 * Stand-in for the vendor RCS SDK's meeting member (com.huawei.rcs.meeting.Participant).
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public class Participant implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Long partId;
    private final String meetingId;
    private final String name;
    private final String number;
    private final int role;
    int state;

    /** state 0 inviting, 1 joined, 2 left; role 1 chair, 0 member. */
    Participant(long partId, String meetingId, String name, String number, int role, int state) {
        this.partId = partId;
        this.meetingId = meetingId;
        this.name = name;
        this.number = number;
        this.role = role;
        this.state = state;
    }

    public Long getPartId() {
        return partId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getRole() {
        return role;
    }

    public int getState() {
        return state;
    }
}
