/*
 * Stand-in for the vendor RCS SDK's peer description (com.huawei.rcs.common.PeerInfo): the far
 * party of a call, a conference member or a message, by display name and number.
 */
package com.huawei.rcs.common;

import java.io.Serializable;

public class PeerInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String number;

    public PeerInfo(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return number;
    }
}
