/*
 * Stand-in for the vendor RCS SDK's login options (com.huawei.rcs.login.LoginCfg).
 */
package com.huawei.rcs.login;

public class LoginCfg {

    public boolean isAutoLogin;

    public boolean isRememberPassword;

    public boolean isVerified;
}
