/*
 * Stand-in for the vendor RCS SDK's meeting schedule record (com.huawei.rcs.meeting.MeetingInfo).
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetingInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    final String subject;
    final int mediaType;
    final long length;
    final int size;
    final int templateId;
    final String language;
    final List<Attendee> attendees;
    boolean autoInvite;
    String meetingId;
    String chairPassword;

    public MeetingInfo(String subject, Object startTime, int mediaType, long length, int size,
            int accessType, int recordType, int templateId, String language, List<Attendee> attendees) {
        this.subject = subject;
        this.mediaType = mediaType;
        this.length = length;
        this.size = size;
        this.templateId = templateId;
        this.language = language;
        this.attendees = attendees == null ? new ArrayList<Attendee>() : new ArrayList<Attendee>(attendees);
    }

    public void setAutoInvite(boolean autoInvite) {
        this.autoInvite = autoInvite;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getChairPassword() {
        return chairPassword;
    }
}
