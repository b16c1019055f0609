/*
 * Stand-in for the vendor RCS SDK's vCard message (com.huawei.rcs.message.VcardMessage): name and
 * number are read from the vCard file (FN and TEL lines) when the message is stored.
 */
package com.huawei.rcs.message;

public class VcardMessage extends FileMessage {
    private static final long serialVersionUID = 1L;

    String name;
    String number;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
