package com.huawei.xs.widget.call.manager;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.call.service.CallSessionInfo;

import java.util.List;

/**
 * The one place that tells which call is current. It reads the call engine's session list each
 * time: with one call that call is current; with several, a connected call wins over a held one,
 * else the newest counts.
 */
public class CallSessionManager {

    /** Set while a call screen is paused without finishing. */
    private static volatile boolean callBackground;

    private CallSessionManager() {
    }

    /** The current call, or null when there is none. */
    public static CallSession getCurrentSession() {
        List<CallSession> sessions = CallApi.getCallSessionList();
        if (sessions.isEmpty()) {
            return null;
        }
        for (CallSession session : sessions) {
            if (session.getStatus() == 4) {
                return session;
            }
        }
        for (int i = sessions.size() - 1; i >= 0; i--) {
            if (sessions.get(i).getStatus() != 5) {
                return sessions.get(i);
            }
        }
        return sessions.get(sessions.size() - 1);
    }

    /** A holder over the current call, or null when there is none. */
    public static CallSessionInfo getCurrentHolder() {
        CallSession session = getCurrentSession();
        return session == null ? null : new CallSessionInfo(session);
    }

    public static boolean isInCall() {
        return !CallApi.getCallSessionList().isEmpty();
    }

    public static boolean isInConferenceOrTwoCall() {
        List<CallSession> sessions = CallApi.getCallSessionList();
        if (sessions.size() > 1) {
            return true;
        }
        for (CallSession session : sessions) {
            if (session.isConf()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCallBackground() {
        return callBackground && isInCall();
    }

    public static void setCallBackground(boolean background) {
        callBackground = background;
    }

    /**
     * Writes a call of the app's own (e.g. a multi-party call, type 35) into the call log.
     * beginTime is in ms, duration in ms.
     */
    public static void saveCallRecord(String numbers, String tag, int type, Long beginTime, int duration,
            String custom) {
        CallLogApi.insertCallLog(numbers, type, beginTime == null ? System.currentTimeMillis() : beginTime,
                duration / 1000, custom);
    }
}
