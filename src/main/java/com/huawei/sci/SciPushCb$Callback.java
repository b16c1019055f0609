/*
 * Contract SciPushCb forwards push and unpush setup to.
 */
package com.huawei.sci;

/**
 * SciPush Callback.
 */
public interface SciPushCb$Callback {
	public int sciPushCbSetPush(long seconds);
	public int sciPushCbSetUnPush(long seconds);
}
