/*
 * Stand-in for the vendor RCS SDK's presence value (com.huawei.rcs.contact.PresenceInfo).
 */
package com.huawei.rcs.contact;

public class PresenceInfo {

    public String note;
    public int type;
}
