/*
 * Stand-in for the vendor RCS SDK's meeting template details (com.huawei.rcs.meeting.MeetingTemplate).
 */
package com.huawei.rcs.meeting;

import java.io.Serializable;

public class MeetingTemplate implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int templateId;

    MeetingTemplate(int templateId) {
        this.templateId = templateId;
    }

    public int getTemplateId() {
        return templateId;
    }
}
