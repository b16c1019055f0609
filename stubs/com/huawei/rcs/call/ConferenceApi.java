/*
 * Stand-in for the vendor RCS SDK's conference facade (com.huawei.rcs.call.ConferenceApi). A
 * conference is a CallSession with isConf() true whose members are the far ends of the merged
 * calls plus the invited numbers; the merged calls end, the conference goes from created (0) to
 * established (1) a moment after it was asked for, once the call screen is up.
 */
package com.huawei.rcs.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class ConferenceApi {

    private static boolean established;

    public static void initiateApi(Context context) {
    }

    public static CallSession createConf(List<CallSession> sessions, List<String> numbers, Object param) {
        if (CallApi.getContext() == null) {
            return null;
        }
        final CallSession conf = new CallSession(CallApi.nextSessionId(), "conference", 0, true, true);
        conf.status = 1;
        if (sessions != null) {
            for (CallSession session : sessions) {
                conf.participants.add(new ConfParticipant(session.getPeer().getNumber(), 2));
            }
        }
        if (numbers != null) {
            for (String number : numbers) {
                conf.participants.add(new ConfParticipant(number, 2));
            }
        }
        CallApi.addSession(conf);
        CallApi.sendConfStatus(conf, 0, -1);
        // The conference server sets the conference up a moment later.
        final List<CallSession> merged = sessions;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (merged != null) {
                    for (CallSession session : merged) {
                        CallApi.changeStatus(CallApi.getCallSessionById(session.getSessionId()) == null
                                ? session : CallApi.getCallSessionById(session.getSessionId()), 0);
                    }
                }
                established = true;
                CallApi.changeStatus(conf, 4);
                CallApi.sendConfStatus(conf, 1, 0);
                CallApi.sendParticipantList(conf);
            }
        });
        return conf;
    }

    public static boolean isConferenceEstablished() {
        if (!established) {
            return false;
        }
        for (CallSession session : CallApi.getCallSessionList()) {
            if (session.isConf()) {
                return true;
            }
        }
        established = false;
        return false;
    }
}
