/*
 * Stand-in for the vendor RCS SDK's meeting attendee record (com.huawei.rcs.meeting.Attendee).
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public class Attendee implements Serializable {
    private static final long serialVersionUID = 1L;

    final String name;
    final String number;
    final int role;

    /** role 1 = chair, 0 = member; the five middle values are optional contact details. */
    public Attendee(String name, String number, Object email, Object sms, Object phone2,
            Object title, Object company, int role) {
        this.name = name;
        this.number = number;
        this.role = role;
    }
}
