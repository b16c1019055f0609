/*
 * Stand-in for the vendor RCS SDK's user account holder (com.huawei.rcs.login.UserInfo).
 */
package com.huawei.rcs.login;

public class UserInfo {

    public String username;

    public String password;

    public String countryCode;
}
