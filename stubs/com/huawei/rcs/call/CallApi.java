/*
 * Stand-in for the vendor RCS SDK's call engine facade (com.huawei.rcs.call.CallApi): the members
 * this app calls. Sessions live in an in-process table; every status change is announced on
 * LocalBroadcastManager the way the engine does ("com.huawei.rcs.call.STATUS_CHANGED" with
 * call_session, new_status and old_status). There is no media: video views are plain SurfaceViews
 * and the camera is a counter; a connected video call announces its first remote frame. The far
 * side of a call is driven through CallPeer.
 */
package com.huawei.rcs.call;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallApi {

    public static final String EVENT_STATUS_CHANGED = "com.huawei.rcs.call.STATUS_CHANGED";
    public static final String EVENT_INVITATION = "com.huawei.rcs.call.INVITATION";
    public static final String EVENT_TYPE_CHANGED = "com.huawei.rcs.call.TYPE_CHANGED";
    public static final String EVENT_TYPE_CHANGE_INVITATION = "com.huawei.rcs.call.TYPE_CHANGE_INVITATION";
    public static final String EVENT_TYPE_CHANGE_REJECTED = "com.huawei.rcs.call.TYPE_CHANGE_REJECTED";
    public static final String EVENT_TYPE_CHANGE_CANCELED = "com.huawei.rcs.call.TYPE_CHANGE_CANCELED";
    public static final String EVENT_CONF_STATUS_CHANGED = "com.huawei.rcs.call.CONF_STATUS_CHANGED";
    public static final String EVENT_CONF_PARTICIPANT_CHANGED = "com.huawei.rcs.call.CONF_PARTICIPANT_CHANGED";
    public static final String EVENT_CONF_PARTICIPANT_LIST = "com.huawei.rcs.call.CONF_PARTICIPANT_LIST";
    public static final String EVENT_TRANSFER_RESULT = "com.huawei.rcs.call.TRANSFER_RESULT";
    public static final String EVENT_TRANSFER_STATUS = "com.huawei.rcs.call.TRANSFER_STATUS";
    public static final String EVENT_TRANSFER_TERMED = "com.huawei.rcs.call.TRANSFER_TERMED";
    public static final String EVENT_MISS_CALL = "com.huawei.rcs.call.MISS_CALL";
    public static final String EVENT_MEDIA_ERROR = "com.huawei.rcs.call.MEDIA_ERROR";
    public static final String EVENT_CAMERA_STARTED = "com.huawei.rcs.call.CAMERA_STARTED";
    public static final String EVENT_CAMERA_SWITCHED = "com.huawei.rcs.call.CAMERA_SWITCHED";
    public static final String EVENT_VIDEO_FIRST_FRAME_ARRIVED = "com.huawei.rcs.call.VIDEO_FIRST_FRAME_ARRIVED";

    public static final String PARAM_CALL_SESSION = "call_session";
    public static final String PARAM_NEW_STATUS = "new_status";
    public static final String PARAM_OLD_STATUS = "old_status";
    public static final String PARAM_NEW_TYPE = "new_type";
    public static final String PARAM_OLD_TYPE = "old_type";

    private static Context appContext;
    private static Handler handler;
    private static long nextSessionId = 1;
    private static final Map<Long, CallSession> SESSIONS = new LinkedHashMap<Long, CallSession>();
    private static final Map<Integer, String> CONFIG = new HashMap<Integer, String>();
    private static final Map<String, String> CUSTOM_CONFIG = new HashMap<String, String>();
    private static int camera = 1;
    private static int cameraRotate;
    private static int videoRenderRotate;
    private static boolean dtmfMode;
    private static int pauseMode;

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
    }

    static Context getContext() {
        return appContext;
    }

    public static void setConfig(int item, int sub, String value) {
        CONFIG.put(item, value);
    }

    public static void setCustomCfg(String key, String value) {
        CUSTOM_CONFIG.put(key, value);
    }

    public static void setPauseMode(int mode) {
        pauseMode = mode;
    }

    public static void setDtmfMode(boolean on) {
        dtmfMode = on;
    }

    /** Number the engine dials for a supplementary service (16 forward on, 17 forward off). */
    public static String getSSOpNumberByType(int type) {
        switch (type) {
        case 16:
            return "*21*";
        case 17:
            return "#21#";
        default:
            return "";
        }
    }

    public static CallSession initiateAudioCall(String number) {
        return startOutgoing(number, 0, false);
    }

    public static CallSession initiateVideoCall(String number) {
        return startOutgoing(number, 1, false);
    }

    public static CallSession initiateVideoCallWithExtParas(String number, Intent extras) {
        return startOutgoing(number, 1, false);
    }

    public static CallSession initiateSsopCall(String number, Object params) {
        return startOutgoing(number, 0, false);
    }

    /** A fresh list of the sessions that are not idle, oldest first. */
    public static synchronized List<CallSession> getCallSessionList() {
        return new ArrayList<CallSession>(SESSIONS.values());
    }

    public static synchronized CallSession getCallSessionById(long id) {
        return SESSIONS.get(id);
    }

    public static SurfaceView createLocalVideoView(Context context) {
        return new SurfaceView(context);
    }

    public static SurfaceView createRemoteVideoView(Context context) {
        return new SurfaceView(context);
    }

    public static void deleteLocalVideoView(SurfaceView view) {
    }

    public static void deleteRemoteVideoView(SurfaceView view) {
    }

    public static void deleteLocalPreviewSurface() {
    }

    /** 1 = front camera, 0 = back camera. */
    public static int getCamera() {
        return camera;
    }

    public static int getCameraCount() {
        return 2;
    }

    public static void switchCamera() {
        camera = camera == 1 ? 0 : 1;
        Intent intent = new Intent(EVENT_CAMERA_SWITCHED);
        List<CallSession> list = getCallSessionList();
        if (!list.isEmpty()) {
            intent.putExtra(PARAM_CALL_SESSION, list.get(list.size() - 1));
        }
        post(intent);
    }

    public static void setCameraRotate(int rotate) {
        cameraRotate = rotate;
    }

    public static void setVideoRenderRotate(int rotate) {
        videoRenderRotate = rotate;
    }

    // ---- engine side ----

    static synchronized CallSession startOutgoing(String number, int type, boolean conf) {
        if (appContext == null || number == null || number.length() == 0) {
            return null;
        }
        // The network holds the call in progress while a second one is placed.
        for (CallSession other : getCallSessionList()) {
            if (other.status == 4) {
                changeStatus(other, 5);
            }
        }
        final CallSession session = new CallSession(nextSessionId(), number, type, conf, true);
        session.status = 1;
        SESSIONS.put(session.getSessionId(), session);
        // The network rings the far end a moment later.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (session.status == 1) {
                    changeStatus(session, 3);
                }
            }
        });
        return session;
    }

    static synchronized long nextSessionId() {
        long id = nextSessionId++;
        // Session id 255 means "no session" to the video views.
        if (id == 255) {
            id = nextSessionId++;
        }
        return id;
    }

    /** Adds a session that rings in and announces it as INVITATION. */
    static CallSession addIncoming(String number, int type, boolean conf) {
        CallSession session = new CallSession(nextSessionId(), number, type, conf, false);
        session.status = 2;
        synchronized (CallApi.class) {
            SESSIONS.put(session.getSessionId(), session);
        }
        Intent intent = new Intent(EVENT_INVITATION);
        intent.putExtra(PARAM_CALL_SESSION, session);
        send(intent);
        return session;
    }

    static synchronized void addSession(CallSession session) {
        SESSIONS.put(session.getSessionId(), session);
    }

    /** Moves the session to a new status; status 0 takes it out of the list and logs the call. */
    static void changeStatus(CallSession session, int newStatus) {
        int oldStatus = session.status;
        if (oldStatus == newStatus || oldStatus == 0) {
            return;
        }
        session.status = newStatus;
        if (newStatus == 4 && session.connectTime == 0) {
            session.connectTime = System.currentTimeMillis();
        }
        if (newStatus == 0) {
            synchronized (CallApi.class) {
                SESSIONS.remove(session.getSessionId());
            }
            if (!session.isConf()) {
                CallLogApi.record(session, oldStatus);
            }
        }
        Intent intent = new Intent(EVENT_STATUS_CHANGED);
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra(PARAM_NEW_STATUS, newStatus);
        intent.putExtra(PARAM_OLD_STATUS, oldStatus);
        send(intent);
        // Once a video call connects, the far end's first picture arrives.
        if (newStatus == 4 && session.type == 1) {
            sendSessionEvent(EVENT_VIDEO_FIRST_FRAME_ARRIVED, session);
        }
        // An incoming call that ended without being answered is a missed call.
        if (newStatus == 0 && !session.outgoing && session.connectTime == 0) {
            sendSessionEvent(EVENT_MISS_CALL, session);
        }
    }

    static void changeType(CallSession session, int newType) {
        int oldType = session.type;
        session.type = newType;
        Intent intent = new Intent(EVENT_TYPE_CHANGED);
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra(PARAM_NEW_TYPE, newType);
        intent.putExtra(PARAM_OLD_TYPE, oldType);
        send(intent);
        if (newType == 1 && session.status == 4) {
            sendSessionEvent(EVENT_VIDEO_FIRST_FRAME_ARRIVED, session);
        }
    }

    static void sendSessionEvent(String action, CallSession session) {
        Intent intent = new Intent(action);
        intent.putExtra(PARAM_CALL_SESSION, session);
        send(intent);
    }

    /**
     * Conference status 0 created, 1 established, 2 ended. With 2 the old status carries how it
     * ended: 1 the conference could not be set up, 0 a connected conference ended.
     */
    static void sendConfStatus(CallSession conf, int newStatus, int oldStatus) {
        Intent intent = new Intent(EVENT_CONF_STATUS_CHANGED);
        intent.putExtra(PARAM_CALL_SESSION, conf);
        intent.putExtra(PARAM_NEW_STATUS, newStatus);
        intent.putExtra(PARAM_OLD_STATUS, oldStatus);
        send(intent);
    }

    static void sendParticipantChanged(CallSession conf, ConfParticipant participant, int status) {
        Intent intent = new Intent(EVENT_CONF_PARTICIPANT_CHANGED);
        intent.putExtra(PARAM_CALL_SESSION, conf);
        intent.putExtra("conf_participant", participant);
        intent.putExtra("participant_status", status);
        send(intent);
    }

    static void sendParticipantList(CallSession conf) {
        Intent intent = new Intent(EVENT_CONF_PARTICIPANT_LIST);
        intent.putExtra(PARAM_CALL_SESSION, conf);
        intent.putExtra("conf_participant_list", new ArrayList<ConfParticipant>(conf.participants));
        send(intent);
    }

    /**
     * Reports a transfer: TRANSFER_RESULT (0 the call can be transferred, 1 it cannot),
     * TRANSFER_STATUS (0 done, 1 to 3 failed) and TRANSFER_TERMED (3 the call was handed over).
     */
    static void sendTransferResult(CallSession session, int result) {
        Intent intent = new Intent(EVENT_TRANSFER_RESULT);
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("transfer_result", result);
        send(intent);
        intent = new Intent(EVENT_TRANSFER_STATUS);
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("transfer_status", result == 0 ? 0 : 1);
        send(intent);
        intent = new Intent(EVENT_TRANSFER_TERMED);
        intent.putExtra(PARAM_CALL_SESSION, session);
        intent.putExtra("transfer_termed", result == 0 ? 3 : 1);
        send(intent);
    }

    static void send(Intent intent) {
        if (appContext != null) {
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }
    }

    static void post(final Intent intent) {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                send(intent);
            }
        });
    }
}
