/*
 * Stand-in for the vendor RCS SDK's meeting manager client (com.huawei.rcs.meeting.MeetingManageApi):
 * a plain stand-in of the meeting portal. Answers come a moment later on LocalBroadcastManager
 * (actions "com.huawei.rcs.meeting.*"), as the portal's would.
 */
package com.huawei.rcs.meeting;

import android.content.Intent;

import java.util.ArrayList;

public class MeetingManageApi {

    public static final String EVENT_LOGIN_RESPONSE = "com.huawei.rcs.meeting.MANAGE_LOGIN_RESPONSE";
    public static final String EVENT_LIST_TEMPLATE_RESPONSE = "com.huawei.rcs.meeting.LIST_TEMPLATE_RESPONSE";
    public static final String EVENT_DISPLAY_TEMPLATE_RESPONSE = "com.huawei.rcs.meeting.DISPLAY_TEMPLATE_RESPONSE";
    public static final String EVENT_SCHEDULE_RESPONSE = "com.huawei.rcs.meeting.SCHEDULE_RESPONSE";

    /** Templates the portal offers: id, name, size, media type (1 audio, 2 video), minutes. */
    private static final ListTemplateInfo[] TEMPLATES = {
        new ListTemplateInfo(1, "audio", 6, 1, 60L),
        new ListTemplateInfo(2, "video", 6, 2, 60L),
    };

    private static String userName;

    /** Starts the portal login; 0 when the request went out, 1 when it could not. */
    public static int login(MeetingManageLoginParam param) {
        if (param == null || MeetingBaseApi.context == null) {
            return 1;
        }
        userName = param.userName;
        Intent intent = new Intent(EVENT_LOGIN_RESPONSE);
        intent.putExtra("result_code", 0);
        intent.putExtra("login_rsp", new MeetingWebLoginRsp(param.userName));
        MeetingBaseApi.post(intent);
        return 0;
    }

    public static void logout() {
        userName = null;
    }

    public static void listTemplate() {
        ArrayList<ListTemplateInfo> list = new ArrayList<ListTemplateInfo>();
        for (ListTemplateInfo info : TEMPLATES) {
            list.add(info);
        }
        Intent intent = new Intent(EVENT_LIST_TEMPLATE_RESPONSE);
        intent.putExtra("result_code", userName == null ? 1 : 0);
        intent.putExtra("template_list", list);
        MeetingBaseApi.post(intent);
    }

    public static void displayTemplate(int templateId) {
        boolean known = false;
        for (ListTemplateInfo info : TEMPLATES) {
            known |= info.getTemplateId() == templateId;
        }
        Intent intent = new Intent(EVENT_DISPLAY_TEMPLATE_RESPONSE);
        intent.putExtra("result_code", userName != null && known ? 0 : 1);
        intent.putExtra("template", new MeetingTemplate(templateId));
        MeetingBaseApi.post(intent);
    }

    /** Books the meeting; the answer carries its id and chair password. */
    public static void scheduleMeeting(MeetingInfo info) {
        int result = 1;
        if (userName != null && info != null) {
            MeetingBaseApi.schedule(info);
            result = 0;
        }
        Intent intent = new Intent(EVENT_SCHEDULE_RESPONSE);
        intent.putExtra("result_code", result);
        intent.putExtra("meeting_info", info);
        MeetingBaseApi.post(intent);
    }
}
