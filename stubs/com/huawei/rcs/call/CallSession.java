/*
 * Stand-in for the vendor RCS SDK's call handle (com.huawei.rcs.call.CallSession). A session is
 * Serializable and travels in the "call_session" extra; the operations act on the live session
 * kept by CallApi (found by id) and are answered with the engine's broadcasts. Status: 0 idle,
 * 1 outgoing, 2 incoming, 3 alerting, 4 connected, 5 on hold. Type: 0 audio, 1 video.
 */
package com.huawei.rcs.call;

import com.huawei.rcs.common.PeerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallSession implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int TYPE_AUDIO = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_OUTGOING = 1;
    public static final int STATUS_INCOMING = 2;
    public static final int STATUS_ALERTING = 3;
    public static final int STATUS_CONNECTED = 4;
    public static final int STATUS_HOLD = 5;

    private final long sessionId;
    private final String peerNumber;
    private final boolean conf;
    final boolean outgoing;
    final long beginTime;
    int type;
    int status;
    long connectTime;
    /** We asked the far end for video. */
    boolean videoRequested;
    /** The far end asked us for video. */
    boolean videoOffered;
    final List<ConfParticipant> participants = new ArrayList<ConfParticipant>();

    CallSession(long sessionId, String peerNumber, int type, boolean conf, boolean outgoing) {
        this.sessionId = sessionId;
        this.peerNumber = peerNumber;
        this.type = type;
        this.conf = conf;
        this.outgoing = outgoing;
        this.beginTime = System.currentTimeMillis();
    }

    /** The session CallApi keeps for this id; a copy that travelled in an Intent acts on it. */
    private CallSession live() {
        CallSession session = CallApi.getCallSessionById(sessionId);
        return session == null ? this : session;
    }

    public long getSessionId() {
        return sessionId;
    }

    public int getType() {
        return live().type;
    }

    public int getStatus() {
        return live().status;
    }

    public boolean isConf() {
        return conf;
    }

    public PeerInfo getPeer() {
        return new PeerInfo(null, peerNumber);
    }

    public List<ConfParticipant> getParticipantList() {
        return new ArrayList<ConfParticipant>(live().participants);
    }

    public String getSipContent(int kind) {
        return null;
    }

    public int getDetailsType() {
        return 0;
    }

    public void terminate() {
        CallSession session = live();
        if (session.conf) {
            CallApi.sendConfStatus(session, 2, 0);
        }
        CallApi.changeStatus(session, 0);
    }

    public void accept(int callType) {
        CallSession session = live();
        if (session.status == 2) {
            session.type = callType;
            CallApi.changeStatus(session, 4);
        }
    }

    public void hold() {
        CallSession session = live();
        if (session.status == 4) {
            CallApi.changeStatus(session, 5);
        }
    }

    public void unHold() {
        CallSession session = live();
        if (session.status == 5) {
            CallApi.changeStatus(session, 4);
        }
    }

    /** Hands the call to another number and leaves it (blind transfer). */
    public void callUnattendedTransfer(String number) {
        CallSession session = live();
        CallApi.sendTransferResult(session, 0);
        CallApi.changeStatus(session, 0);
    }

    /** Joins the far ends of this call and of another one and leaves both. */
    public void callAttendedTransfer(long otherSessionId) {
        CallSession session = live();
        CallSession other = CallApi.getCallSessionById(otherSessionId);
        CallApi.sendTransferResult(session, 0);
        if (other != null) {
            CallApi.changeStatus(other, 0);
        }
        CallApi.changeStatus(session, 0);
    }

    /** Invites more members into this conference; each is added and announced as connected. */
    public void inviteParticipant(Object extra, List<String> numbers, Object param) {
        CallSession session = live();
        if (numbers == null) {
            return;
        }
        for (String number : numbers) {
            ConfParticipant participant = new ConfParticipant(number, 2);
            session.participants.add(participant);
            CallApi.sendParticipantChanged(session, participant, 2);
        }
        CallApi.sendParticipantList(session);
    }

    /** Asks the far end to add video; CallPeer answers the request. */
    public void addVideo() {
        CallSession session = live();
        if (session.status == 4 && session.type == 0) {
            session.videoRequested = true;
        }
    }

    /** Readies the camera for an upgrade the far end offered. */
    public void prepareVideo() {
        Object unused = live();
    }

    /** Takes up the far end's offer to add video. */
    public void acceptAddVideo() {
        CallSession session = live();
        if (session.videoOffered) {
            session.videoOffered = false;
            CallApi.changeType(session, 1);
        }
    }

    public void rejectAddVideo() {
        CallSession session = live();
        session.videoOffered = false;
    }

    public void removeVideo() {
        CallSession session = live();
        if (session.type == 1) {
            CallApi.changeType(session, 0);
        }
    }

    public void showVideoWindow() {
    }

    public void hideVideoWindow() {
    }

    public AudioQosInfo getAudioQos() {
        return new AudioQosInfo();
    }

    public VideoQosInfo getVideoQos() {
        return new VideoQosInfo();
    }

    public int getDiagnosesResult() {
        return 0;
    }

    public int getDiagnosesSrc() {
        return 0;
    }

    public int getCallvideoInfo(int kind) {
        return 0;
    }
}
