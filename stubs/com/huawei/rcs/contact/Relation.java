/*
 * Stand-in for the vendor RCS SDK's relation record (com.huawei.rcs.contact.Relation).
 */
package com.huawei.rcs.contact;

public class Relation {

    private int relation;
    private String note;

    public int getRelation() {
        return relation;
    }

    public String getNote() {
        return note;
    }
}
