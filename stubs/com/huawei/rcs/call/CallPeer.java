/*
 * Far side of the call stand-in (not part of the vendor SDK): plays what the network and the
 * other party do, for tests and tries. It rings in, answers, puts on hold, offers or answers a
 * video upgrade and hangs up, each through the same broadcasts the engine sends.
 */
package com.huawei.rcs.call;

public class CallPeer {

    private CallPeer() {
    }

    /** A call from number rings in (status 2, INVITATION); type 0 audio, 1 video. */
    public static CallSession callIn(String number, int type) {
        return CallApi.addIncoming(number, type, false);
    }

    /** A conference (a meeting server) calls in; type 0 audio, 1 video. */
    public static CallSession conferenceIn(String number, int type) {
        return CallApi.addIncoming(number, type, true);
    }

    /** The far end of an outgoing call rings (status 3). */
    public static void ring(CallSession session) {
        CallSession live = CallApi.getCallSessionById(session.getSessionId());
        if (live != null && live.status == 1) {
            CallApi.changeStatus(live, 3);
        }
    }

    /** The far end of an outgoing call answers (status 4). */
    public static void answer(CallSession session) {
        CallSession live = CallApi.getCallSessionById(session.getSessionId());
        if (live != null && (live.status == 1 || live.status == 3)) {
            CallApi.changeStatus(live, 4);
        }
    }

    /** The far end hangs up, or an incoming call stops ringing (status 0). */
    public static void hangUp(CallSession session) {
        CallSession live = CallApi.getCallSessionById(session.getSessionId());
        if (live != null) {
            CallApi.changeStatus(live, 0);
        }
    }

    /** The far end holds the call (status 5). */
    public static void hold(CallSession session) {
        CallSession live = CallApi.getCallSessionById(session.getSessionId());
        if (live != null && live.status == 4) {
            CallApi.changeStatus(live, 5);
        }
    }

    /** The far end offers to add video to an audio call. */
    public static void offerVideo(CallSession session) {
        CallSession live = CallApi.getCallSessionById(session.getSessionId());
        if (live != null && live.status == 4 && live.type == 0) {
            live.videoOffered = true;
            android.content.Intent intent = new android.content.Intent(CallApi.EVENT_TYPE_CHANGE_INVITATION);
            intent.putExtra(CallApi.PARAM_CALL_SESSION, live);
            intent.putExtra(CallApi.PARAM_NEW_TYPE, 1);
            intent.putExtra(CallApi.PARAM_OLD_TYPE, 0);
            CallApi.send(intent);
        }
    }

    /** The far end takes back its video offer. */
    public static void cancelVideoOffer(CallSession session) {
        CallSession live = CallApi.getCallSessionById(session.getSessionId());
        if (live != null && live.videoOffered) {
            live.videoOffered = false;
            CallApi.sendSessionEvent(CallApi.EVENT_TYPE_CHANGE_CANCELED, live);
        }
    }

    /** The far end answers our addVideo(): true takes video on, false refuses it. */
    public static void answerVideoRequest(CallSession session, boolean accept) {
        CallSession live = CallApi.getCallSessionById(session.getSessionId());
        if (live == null || !live.videoRequested) {
            return;
        }
        live.videoRequested = false;
        if (accept) {
            CallApi.changeType(live, 1);
        } else {
            CallApi.sendSessionEvent(CallApi.EVENT_TYPE_CHANGE_REJECTED, live);
        }
    }

    /** The camera fails in the middle of a call (media_type 1 video, media_error_type 1 camera). */
    public static void cameraError() {
        android.content.Intent intent = new android.content.Intent(CallApi.EVENT_MEDIA_ERROR);
        intent.putExtra("media_type", 1);
        intent.putExtra("media_error_type", 1);
        CallApi.send(intent);
    }
}
