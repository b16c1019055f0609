/*
 * Holds the single LoginManager, built when this holder class is first initialized.
 */
package com.huawei.rcs.modules.login;

class LoginManagerHolder {

	final static LoginManager instance = new LoginManager();

}
