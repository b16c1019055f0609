package com.huawei.rcs.common;

/**
 * Base of the managers that keep listeners.
 */
public abstract class BaseManager {

    public abstract void addListener(Object listener);

    public abstract void removeListener(Object listener);
}
