/*
 * Stand-in for the vendor RCS SDK's contact capability row (com.huawei.rcs.contact.ContactInfo).
 */
package com.huawei.rcs.contact;

public class ContactInfo {

    private String note;
    private int rcsType = 1;
    private int relation;

    public String getNote() {
        return note;
    }

    public int getRcsType() {
        return rcsType;
    }

    public int getRelation() {
        return relation;
    }
}
