/*
 * Stand-in for the vendor RCS SDK's capability record (com.huawei.rcs.contact.Capability): what
 * the network told about a number. rcsType 0 = RCS user, 1 = not; status 4 = offline, 0 = online.
 */
package com.huawei.rcs.contact;

public class Capability {

    final boolean rcsUser;

    Capability(boolean rcsUser) {
        this.rcsUser = rcsUser;
    }

    public int getRcsType() {
        return rcsUser ? 0 : 1;
    }

    public int getStatus() {
        return rcsUser ? 0 : 4;
    }
}
