package com.huawei.xs.widget.base.service;

/**
 * 接口回调.
 *
 */
public interface ProximityCallback {
    /** 接近. */
    public static final int NEAR = 0;
    /** 不接近. */
    public static final int FAR = 1;

    /**
     * 状态改变.
     *
     * @param newState
     *            the new state
     */
    public void onStateChanged(int newState);
}
