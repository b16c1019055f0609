/*
 * Reuses the registration verification-code step unchanged for password reset.
 */
package com.huawei.rcs.modules.login;

public class FRA_ForgetPwdIdentificationcode extends FRA_RegisterInputIdentificationcode {
}
