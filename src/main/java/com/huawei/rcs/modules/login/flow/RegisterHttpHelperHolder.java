/*
 * Holds the single helper, which class initialization creates when getInstance is first called.
 */
package com.huawei.rcs.modules.login.flow;

class RegisterHttpHelperHolder {
    static final RegisterHttpHelper instance = new RegisterHttpHelper();
}
