package com.huawei.xs.widget.base.service;

/**
 * OrientationDetector calls this only after the reading moves at least 45 degrees.
 */
public interface OrientationCallback {
    /**
     * @param Orientation 0:正常竖屏 1:左旋转横屏 2:反转竖屏 3:右旋转横屏
     */
    public void onOrientationChange(int Orientation);
}
