/*
 * Stand-in for the vendor RCS SDK's group-chat participant (com.huawei.rcs.message.Participant).
 */
package com.huawei.rcs.message;

public class Participant {
    final String name;
    final String number;

    public Participant(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
