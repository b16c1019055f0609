/*
 * Stand-in for the vendor RCS SDK's network address-book entry (com.huawei.rcs.nab.Nabinfo).
 */
package com.huawei.rcs.nab;

public class Nabinfo {

    private final String name;
    private final String mobile;

    public Nabinfo(String name, String mobile) {
        this.name = name;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
