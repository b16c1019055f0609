/*
 * Stand-in for the vendor RCS SDK's cached phone row (com.huawei.rcs.contact.PhoneInfo).
 */
package com.huawei.rcs.contact;

public class PhoneInfo {

    private final String number;

    PhoneInfo(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
