/*
 * Stand-in for the vendor RCS SDK's meeting client (com.huawei.rcs.meeting.MeetingBaseApi): a
 * plain stand-in of the meeting server. Scheduled meetings are kept in memory; joining one goes
 * through the login stages 1 to 3, after which the server calls in with a video conference
 * session (CallPeer.conferenceIn), which it hangs up when the meeting is closed. Events come on
 * LocalBroadcastManager ("com.huawei.rcs.meeting.*").
 */
package com.huawei.rcs.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingBaseApi {

    public static final String EVENT_LOGIN_STAGE_CHANGED = "com.huawei.rcs.meeting.LOGIN_STAGE_CHANGED";
    public static final String EVENT_JOINED = "com.huawei.rcs.meeting.JOINED";
    public static final String EVENT_PARTICIPANTS_CHANGED = "com.huawei.rcs.meeting.PARTICIPANTS_CHANGED";
    public static final String EVENT_PARTICIPANT_ADDED = "com.huawei.rcs.meeting.PARTICIPANT_ADDED";
    public static final String EVENT_PARTICIPANT_UPDATED = "com.huawei.rcs.meeting.PARTICIPANT_UPDATED";
    public static final String EVENT_INVITE_RESPONSE = "com.huawei.rcs.meeting.INVITE_RESPONSE";
    public static final String EVENT_CLOSE_RESPONSE = "com.huawei.rcs.meeting.CLOSE_RESPONSE";

    static Context context;
    private static Handler handler;
    private static int nextMeetingId = 1000;
    private static long nextPartId = 1;
    private static final Map<String, MeetingInfo> MEETINGS = new HashMap<String, MeetingInfo>();
    private static final Map<String, List<Participant>> PARTS = new HashMap<String, List<Participant>>();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    public static void setConfig(int item, int sub, String value) {
    }

    static synchronized void schedule(MeetingInfo info) {
        info.meetingId = String.valueOf(nextMeetingId++);
        info.chairPassword = String.valueOf(100000 + (info.meetingId.hashCode() % 900000));
        MEETINGS.put(info.meetingId, info);
        List<Participant> parts = new ArrayList<Participant>();
        for (Attendee attendee : info.attendees) {
            parts.add(new Participant(nextPartId++, info.meetingId, attendee.name, attendee.number,
                    attendee.role, attendee.role == 1 ? 1 : (info.autoInvite ? 1 : 0)));
        }
        PARTS.put(info.meetingId, parts);
    }

    /** Joins a booked meeting with its chair password; null for an unknown meeting or a wrong password. */
    public static Meeting login(MeetingLoginParam param) {
        final MeetingInfo info;
        synchronized (MeetingBaseApi.class) {
            info = param == null ? null : MEETINGS.get(param.meetingId);
        }
        if (info == null || !info.chairPassword.equals(param.password)) {
            return null;
        }
        final Meeting meeting = new Meeting(info.meetingId);
        for (int stage = 1; stage <= 3; stage++) {
            Intent intent = new Intent(EVENT_LOGIN_STAGE_CHANGED);
            intent.putExtra("meeting_event", new MeetingEventBaseInfo(info.meetingId, 0));
            intent.putExtra("stage", stage);
            post(intent);
        }
        Intent joined = new Intent(EVENT_JOINED);
        joined.putExtra("meeting", meeting);
        post(joined);
        handler.post(new Runnable() {
            @Override
            public void run() {
                CallPeer.conferenceIn(info.meetingId, info.mediaType == 1 ? 0 : 1);
            }
        });
        return meeting;
    }

    public static synchronized List<Participant> getCurPartsInfo(String meetingId) {
        List<Participant> parts = PARTS.get(meetingId);
        return parts == null ? new ArrayList<Participant>() : new ArrayList<Participant>(parts);
    }

    /** Adds a member (not yet invited) and returns its id. */
    public static synchronized Long addPart(String meetingId, String name, String number) {
        List<Participant> parts = PARTS.get(meetingId);
        if (parts == null) {
            return null;
        }
        Participant participant = new Participant(nextPartId++, meetingId, name, number, 0, 0);
        parts.add(participant);
        Intent intent = new Intent(EVENT_PARTICIPANT_ADDED);
        intent.putExtra("participant", participant);
        post(intent);
        return participant.getPartId();
    }

    /** Invites members; each one joins. 0 when sent, 1 for an unknown meeting. */
    public static int inviteParticipants(MeetingPartInviteParam param) {
        List<Participant> parts;
        synchronized (MeetingBaseApi.class) {
            parts = param == null ? null : PARTS.get(param.meetingId);
        }
        if (parts == null) {
            return 1;
        }
        for (MeetingPartInviteInfo invitee : param.invitees) {
            if (invitee == null) {
                continue;
            }
            for (Participant participant : parts) {
                if (participant.getNumber() != null && participant.getNumber().equals(invitee.number)) {
                    participant.state = 1;
                    Intent intent = new Intent(EVENT_PARTICIPANT_UPDATED);
                    intent.putExtra("participant", participant);
                    post(intent);
                }
            }
        }
        Intent response = new Intent(EVENT_INVITE_RESPONSE);
        response.putExtra("meeting_event", new MeetingEventBaseInfo(param.meetingId, 0));
        post(response);
        Intent changed = new Intent(EVENT_PARTICIPANTS_CHANGED);
        changed.putExtra("meeting_event", new MeetingEventBaseInfo(param.meetingId, 0));
        post(changed);
        return 0;
    }

    static void close(final String meetingId) {
        boolean known;
        synchronized (MeetingBaseApi.class) {
            known = MEETINGS.remove(meetingId) != null;
            PARTS.remove(meetingId);
        }
        Intent intent = new Intent(EVENT_CLOSE_RESPONSE);
        intent.putExtra("meeting_event", new MeetingEventBaseInfo(meetingId, known ? 0 : 1));
        post(intent);
        if (known) {
            // The server then hangs up the conference call it made for the meeting.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (CallSession session : CallApi.getCallSessionList()) {
                        if (session.isConf() && meetingId.equals(session.getPeer().getNumber())) {
                            CallPeer.hangUp(session);
                        }
                    }
                }
            });
        }
    }

    static void post(final Intent intent) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        });
    }
}
