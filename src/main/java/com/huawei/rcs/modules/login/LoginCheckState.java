/*
 * Four states of a version check, from not yet checked to forced upgrade.
 */
package com.huawei.rcs.modules.login;

public enum LoginCheckState {
	
	NOT_CHECKED, 
	NO_NEW_VERSION, 
	GENENRAL_UPGRADE, 
	FORCE_UPGRADE
}
