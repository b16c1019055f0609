package com.huawei.rcs.modules.call.biz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a call is to be: the number or members to call and the call type. 101 audio, 102 video,
 * 103 conference, 104 supplementary-service (SSOP) call, 105 multi-party video meeting, 106
 * look-after video. Travels in the intent extra INTENT_PARAM_CALL_ENTITY.
 */
public class CallEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String peerNumber;
    private final ArrayList<String> peerNumberList;
    private final int callType;
    private int ssopKind;

    public CallEntity(String peerNumber, int callType) {
        this.peerNumber = peerNumber == null ? "" : peerNumber;
        this.peerNumberList = null;
        this.callType = callType;
    }

    /** A conference with these members. */
    public CallEntity(List<String> members) {
        this(members, 103);
    }

    public CallEntity(List<String> members, int callType) {
        this.peerNumber = "";
        this.peerNumberList = members == null ? null : new ArrayList<String>(members);
        this.callType = callType;
    }

    /** A call-waiting SSOP call: 0 turns call waiting on, 1 turns it off. */
    public CallEntity(int ssopKind) {
        this.peerNumber = "";
        this.peerNumberList = null;
        this.callType = 104;
        this.ssopKind = ssopKind;
    }

    /** Never null; "" for a call given by its member list. */
    public String getPeerNumber() {
        return peerNumber;
    }

    /** The members of a conference or meeting, else null. */
    public List<String> getPeerNumberList() {
        return peerNumberList;
    }

    public int getCallType() {
        return callType;
    }

    /** The network code that turns call waiting on or off. */
    public String getSsopNumber() {
        return ssopKind == 0 ? "*43#" : "#43#";
    }

    public Integer getSsopParams() {
        return Integer.valueOf(ssopKind);
    }
}
