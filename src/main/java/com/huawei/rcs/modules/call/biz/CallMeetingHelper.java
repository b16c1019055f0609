/*
 * Static helpers for calls and conferences. They log in to meeting servers with settings read from
 * DM configuration, start audio, video, SSOP, look-after and conference sessions by call type,
 * invite participants, and schedule meetings with a built attendee list. Display names flow
 * through ContactCache: resolveDisplayName fills the cache, and joinDisplayNames and the invite
 * and scheduling paths read it. The other helpers dim or restore buttons, finish a screen when its
 * call is idle, and pick a conference template by media type.
 */
package com.huawei.rcs.modules.call.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConferenceApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.meeting.Attendee;
import com.huawei.rcs.meeting.ListTemplateInfo;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.meeting.MeetingInfo;
import com.huawei.rcs.meeting.MeetingLoginParam;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.meeting.MeetingManageLoginParam;
import com.huawei.rcs.meeting.MeetingPartInviteInfo;
import com.huawei.rcs.meeting.MeetingPartInviteParam;
import com.huawei.rcs.meeting.Participant;
import com.huawei.rcs.modules.call.ACT_CallBase;
import com.huawei.rcs.modules.call.CallAppModule;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.MediaTypeUtil;
import com.huawei.xs.widget.call.manager.CallSessionManager;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 通话及会议的相关操作
 *
 */
public class CallMeetingHelper {

    public static int loginMeetingManager() {
        String confUserName = SysApi.getDMConfig("./3GPP_IMS/RCS/Ext/MEETINGINFO/MeetingUserName");
        String confPassword = SysApi.getDMConfig("./3GPP_IMS/RCS/Ext/MEETINGINFO/MeetingUserPwd");
        String conferenceServerIP = SysApi.getDMConfig("./3GPP_IMS/RCS/Ext/MEETINGINFO/MediaxPortalIP");
        int login = 1;
        // All three settings must be non-empty and the server address must not be 127.0.0.1.
        // Otherwise 1 is returned without calling the login API; when they pass, the login API's
        // own result is returned.
        if (TextUtils.isEmpty(confUserName) || TextUtils.isEmpty(confPassword) || TextUtils.isEmpty(conferenceServerIP)
                || "127.0.0.1".equals(conferenceServerIP)) {
            LogApi.e(" V2OIP BIZ_Call", "webLogin Error, because confUserName or confPassword or conferenceServerIP:"
                    + conferenceServerIP + " is null");
            return login;
        }

        // The password is replaced by asterisks in the log.
        LogApi.d(" V2OIP BIZ_Call", "loginMeetingManager [" + confUserName + "][******]["
                + conferenceServerIP + "]");
        MeetingManageLoginParam loginInfo = new MeetingManageLoginParam(confUserName, confPassword,
                conferenceServerIP, 0L);
        return MeetingManageApi.login(loginInfo);
    }

    /**
     * 发起通话
     * @param entity 内容实体
     * @return CallSessionInfo
     */
    public static CallSessionInfo initCall(Context context, CallEntity entity) {
        CallSession session;
        List<String> peerNumList = entity.getPeerNumberList();// conference call only
        // Spaces are stripped from the number, so getPeerNumber must return non-null even for
        // conference calls that use the list.
        String peerNumber = entity.getPeerNumber().replace(" ", "");
        // The call is rejected only when both the list and the number are missing; a conference
        // with a list but no single number passes.
        if (null == peerNumList && TextUtils.isEmpty(peerNumber)) {
            LogApi.e(" V2OIP BIZ_Call", "initCall null == peerNumList && TextUtils.isEmpty(peerNumber)");
            return null;
        }
        // Type 101 starts audio and 102 video. 103 builds a conference from the current sessions
        // plus the number list, and 104 an SSOP call from its own number and parameters. 106
        // starts a video call carrying the nurse extra set to 1. Any other type returns null
        // without starting anything. Only 101, 102 and 106 mark the call start for analytics.
        switch (entity.getCallType()) {
        case 101:
            session = CallApi.initiateAudioCall(peerNumber);
            AnalysisReporter.markCallStart(session);
            break;
        case 102:
            session = CallApi.initiateVideoCall(peerNumber);
            AnalysisReporter.markCallStart(session);
            break;
        case 103:
            List<CallSession> callSessionList = CallApi.getCallSessionList();
            LogApi.d(" V2OIP BIZ_Call", "CallApi.getCallSessionList() == null:" + (callSessionList == null));
            session = ConferenceApi.createConf(callSessionList, peerNumList, null);
            break;
        case 104:
            session = CallApi.initiateSsopCall(entity.getSsopNumber(), entity.getSsopParams());
            AnalysisReporter.reportInitSsopCall(context, "UI_initSsopCall");
            break;
        case 106:
            Intent extras = new Intent();
            extras.putExtra("com.huawei.rcs.call.nurse", 1);
            session = CallApi.initiateVideoCallWithExtParas(peerNumber, extras);
            AnalysisReporter.markCallStart(session);
            break;
        default:
            return null;
        }
        // Stays null when the call API returned no session, so callers must check the result.
        CallSessionInfo sessionHolder = null;
        if (null != session) {
            sessionHolder = new CallSessionInfo(session);
        }
        return sessionHolder;
    }

    /** get displayName: look up the cached name first, otherwise use the part before '@'
     *  (or the whole number); the result is put into the cache
     *
     * @param number : call number
     * @return String: number display name
     */
    private static String resolveDisplayName(String number) {
        // For example, with no cached name "8001@host" resolves to and caches "8001", while a
        // number without '@' caches itself.
        String name = ContactCache.getInstance().getName(number);
        if (TextUtils.isEmpty(name)) {
            int p = number.indexOf("@");
            if (-1 != p) {
                name = number.substring(0, p);
            } else {
                name = number;
            }
            ContactCache.getInstance().putName(number, name);
        }
        return name;
    }

    /**
     * joinDisplayNames
     * @param list number list
     * @return join Display names
     */
    public static String joinDisplayNames(List<String> list) {
        // Returns "" for null or empty input, so the trimming below always has one trailing ", "
        // to remove.
        if (null == list || 0 == list.size()) {
            return "";
        }
        int size = list.size();
        StringBuilder b = new StringBuilder();
        // Unlike resolveDisplayName, a miss falls back to the full number and nothing is written
        // to the cache.
        for (String number : list) {
            String dispname = ContactCache.getInstance().getName(number);
            if (TextUtils.isEmpty(dispname)) {
                dispname = number;
            }

            b.append(dispname).append(", ");
        }
        // Drops the trailing ", " then appends the count; for example, ["8001", "8002"] with no
        // cached names gives "8001, 8002(2)".
        StringBuilder ret = new StringBuilder(b.toString().substring(0, b.length() - 2));
        ret.append("(").append(size).append(")");

        return ret.toString();
    }

    /**
     * 添加并邀请参会者
     * @param confId conf id
     * @param peerNumbers 拨号
     * @return ret
     */
    public static List<Long> inviteParticipants(String confId, List<String> peerNumbers) {
        List<Long> idList = null;
        // Null, not an empty list, is returned for null or empty input.
        if ((null == peerNumbers) || (peerNumbers.isEmpty())) {
            return idList;
        }
        idList = new ArrayList<Long>();
        int number = peerNumbers.size();
        MeetingPartInviteInfo[] partInfos = new MeetingPartInviteInfo[number];
        // Each number is added to the conference, its returned ID kept in the same order as
        // peerNumbers, and an invite entry built; one invite request then covers them all.
        for (int i = 0; i < number; i++) {
            String name = resolveDisplayName(peerNumbers.get(i));
            idList.add(MeetingBaseApi.addPart(confId, name, peerNumbers.get(i)));
            partInfos[i] = new MeetingPartInviteInfo(name, peerNumbers.get(i), "", "");
        }
        // The invite result is only logged; the returned IDs come from addPart regardless of it.
        int ret = MeetingBaseApi.inviteParticipants(new MeetingPartInviteParam(0L, confId, partInfos));
        LogApi.d(" V2OIP BIZ_Call", "InviteParticipants ret: " + ret);
        return idList;
    }

    /**
     * 使按钮失效
     * @param button button
     * @param buttonText button text
     */
    @SuppressLint("NewApi")
    public static void disableButtons(ImageButton button, TextView buttonText) {
        // A null button makes this a no-op, even when buttonText is given.
        if (button != null) {
            button.setEnabled(false);
            // From Honeycomb on, view alpha 0.4 dims both views. Older versions set the background
            // drawables' alpha to 35 of 255 instead, so a label without a background stays
            // unchanged there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                button.setAlpha(0.4f);
                if (null != buttonText) {
                    buttonText.setAlpha(0.4f);
                }
            } else {
                Drawable drawable = button.getBackground();
                if (null != drawable) {
                    drawable.setAlpha(35);
                }
                if (null != buttonText) {
                    drawable = buttonText.getBackground();
                    if (null != drawable) {
                        drawable.setAlpha(35);
                    }
                }
            }
        }
    }

    /**
     * 使按钮有效
     * @param button button
     * @param buttonText button text
     */
    @SuppressLint("NewApi")
    public static void enableButtons(ImageButton button, TextView buttonText) {
        if (button != null) {
            button.setEnabled(true);
            // Restores full opacity (1.0f or 255), mirroring disableButtons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                button.setAlpha(1.0f);
                if (null != buttonText) {
                    buttonText.setAlpha(1.0f);
                }
            } else {
                Drawable drawable = button.getBackground();
                if (null != drawable) {
                    drawable.setAlpha(255);
                }
                if (null != buttonText) {
                    drawable = buttonText.getBackground();
                    if (null != drawable) {
                        drawable.setAlpha(255);
                    }
                }
            }
        }
    }

    /**
     * 添加会议参加者
     * @param part 会议参加者实例
     */
    public static void inviteParticipant(Participant part) {
        // Sends one invite for the participant's meeting ID without calling addPart, unlike
        // inviteParticipants; the result is only logged.
        MeetingPartInviteInfo[] partInfos = new MeetingPartInviteInfo[1];
        partInfos[0] = new MeetingPartInviteInfo(part.getName(), part.getNumber(), "", "");
        int ret = MeetingBaseApi.inviteParticipants(new MeetingPartInviteParam(0L, part.getMeetingId(), partInfos));
        LogApi.d(" V2OIP BIZ_Call", "InviteParticipants ret: " + ret);
    }

    /**
     * 通话模式为2时,若当前通话已空闲则结束该界面
     * @param activity 当前界面
     * @return 是否已结束界面
     */
    public static boolean isCallIdle(Activity activity) {
        // Outside audio mode 2 nothing is finished and false is returned.
        if (2 != CallAppModule.getInstance().getAudioMode()) {
            return false;
        }
        CallSessionInfo sessionHolder = null;
        // The activity's own session holder is preferred, and the manager's current holder is the
        // fallback.
        if (activity instanceof ACT_CallBase) {
            sessionHolder = ((ACT_CallBase) activity).getCallService();
        }
        if (null == sessionHolder) {
            sessionHolder = CallSessionManager.getCurrentHolder();
        }
        // Having no holder counts as idle, as does a holder whose session is null.
        if (null == sessionHolder) {
            LogApi.d(" V2OIP BIZ_Call", "isCallIdle::null == xsbCallSession");
            activity.finish();
            return true;
        }
        CallSession session = sessionHolder.getCallSession();
        // 0: 空闲状态
        if (null != session && 0 != session.getStatus()) {
            return false;
        }
        LogApi.d(" V2OIP BIZ_Call", "isCallIdle::null == session || CallSession.STATUS_IDLE == session.getStatus()");
        activity.finish();
        return true;
    }

    /**
     * 获取除当前用户外的参会者号码
     * @param participants 参会者
     * @return 号码列表
     */
    public static List<String> getPeerNumbers(List<Participant> participants) {
        // Always returns a non-null list, empty for null or empty input.
        List<String> numbers = new ArrayList<String>();
        if (null == participants || participants.isEmpty()) {
            return numbers;
        }
        for (Participant participant : participants) {
            // Entries matching the current user per compareUri are skipped, and the rest keep
            // their order.
            if (!SysApi.PhoneUtils.compareUri(participant.getNumber(), LoginApi.getCurUserName())) {
                numbers.add(participant.getNumber());
            }
        }
        return numbers;
    }

    /**
     * findTemplateIdByMediaType
     *
     * @param mediaType media type
     * @return 模板ID 65535=notFound
     */
    private static int findTemplateIdByMediaType(int mediaType, List<ListTemplateInfo> templateLists) {
        // The first template with a matching media type wins; 65535 is returned when none match,
        // including for an empty list.
        for (ListTemplateInfo info : templateLists) {
            if (info.getMediaType() == mediaType) {
                return info.getTemplateId();
            }
        }

        return 65535;
    }

    /**
     * findTemplateId
     * prefer a template of media type 2, otherwise use media type 1
     * @param templateLists templateLists
     * @return ret
     */
    public static int findTemplateId(List<ListTemplateInfo> templateLists) {
        // For example, templates of types 1 and 2 give the type-2 ID, only type 1 gives that ID,
        // and neither gives 65535.
        int templateId = findTemplateIdByMediaType(2, templateLists);
        if (65535 == templateId) {
            templateId = findTemplateIdByMediaType(1, templateLists);
        }

        return templateId;
    }

    /**
     * 预约会议
     * @param peerNumbers peer numbers
     */
    public static void scheduleMeeting(List<String> peerNumbers) {
        if (null == peerNumbers || peerNumbers.isEmpty()) {
            LogApi.e(" V2OIP BIZ_Call", "ScheduleMeeting null == peerNumbers || peerNumbers.isEmpty()");
            return;
        }

        // Capacity is at least 6, raised to the peer count when larger; for example, 8 peers give
        // 8. The count comes from peerNumbers alone.
        int maxAttendee = 6;
        if (maxAttendee < peerNumbers.size()) {
            maxAttendee = peerNumbers.size();
        }
        List<Attendee> attendees = buildAttendees(peerNumbers);
        int mediaType = MediaTypeUtil.getMediaType();
        String confUsername = SysApi.getDMConfig("./3GPP_IMS/RCS/Ext/MEETINGINFO/MeetingUserName");
        // The subject is the DM meeting user name followed by "' conference".
        String subject = confUsername + "' conference";
        String language = Locale.getDefault().getLanguage();
        String conferenceLang = "en-US";
        // Any default language containing "zh" selects zh-CN, and all others use en-US.
        if (null != language && language.contains("zh")) {
            conferenceLang = "zh-CN";
        }

        MeetingInfo info = new MeetingInfo(subject, null, mediaType, 60L, maxAttendee,
                2, 0,
                CallAppModule.getInstance().getVideoMode(), conferenceLang, attendees);
        info.setAutoInvite(true);
        MeetingManageApi.scheduleMeeting(info);
    }

    /**
     * buildAttendees
     * @param peerNumbers peer numbers
     * @return ret
     */
    private static List<Attendee> buildAttendees(List<String> peerNumbers) {
        List<Attendee> attendees = new ArrayList<Attendee>();
        // The host is the first associated URI when LoginApi returns a non-empty list, otherwise
        // the current user name. It is placed first, followed by each peer in order.
        String hostNumber = LoginApi.getCurUserName();
        List<String> listAsso = LoginApi.getAssoUri();
        if (null != listAsso) {
            if (!listAsso.isEmpty()) {
                hostNumber = listAsso.get(0);
            }
        }
        String hostName = resolveDisplayName(hostNumber);
        // 1: 主持人, 0: 普通参会者
        attendees.add(new Attendee(hostName, hostNumber, null, null, null, null, null, 1));
        for (String peer : peerNumbers) {
            String peerName = resolveDisplayName(peer);
            attendees.add(new Attendee(peerName, peer, null, null, null, null, null, 0));
        }

        return attendees;
    }

    /**
     * loginMeeting
     *
     * @param serverIp serverIp
     * @param serverPort serverPort
     * @return ret
     */
    public static Meeting loginMeeting(String serverIp, String serverPort) {
        // Meeting config is set on every call before login; the portal address comes from DM
        // config, and the server address and port come from the arguments.
        MeetingBaseApi.setConfig(5, Integer.MAX_VALUE, "5");
        String conferenceServerIP = SysApi.getDMConfig("./3GPP_IMS/RCS/Ext/MEETINGINFO/MediaxPortalIP");
        MeetingLoginParam loginParam = new MeetingLoginParam(serverIp, serverPort,
                null, conferenceServerIP, "Tv", "zh_CN", true, false, 0L);
        return MeetingBaseApi.login(loginParam);
    }
}
