/*
 * Stand-in for the vendor RCS SDK's conference member (com.huawei.rcs.call.ConfParticipant):
 * number and status (1 inviting, 2 connected, 3 left).
 */
package com.huawei.rcs.call;

import com.huawei.rcs.common.PeerInfo;

import java.io.Serializable;

public class ConfParticipant implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String number;
    int status;

    public ConfParticipant(String number, int status) {
        this.number = number;
        this.status = status;
    }

    public PeerInfo getPeerInfo() {
        return new PeerInfo(null, number);
    }

    public int getStatus() {
        return status;
    }
}
