/*
 * Turns raw device angles from OrientationEventListener into four coarse orientation codes for a
 * callback, reporting only after the angle has moved at least 45 degrees from the last accepted
 * reading.
 */
package com.huawei.xs.widget.base.service;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 检测设备方向是否变化类.
 *
 */
public class OrientationHelper extends OrientationEventListener {

    /**
     * 监听接口类
     */
    private OrientationCallback listener;

    /**
     * 上次方向.
     */
    private int lastOrientation = 0;


    /**
     * 初始化OrientationListener.
     *
     * @param context 上下文
     * @param rate 频率
     */
    public OrientationHelper(Context context, int rate) {
        // The rate is the sensor delay the framework uses.
        super(context, rate);
    }

    /**
     * 设置监听.
     *
     * @param listener     接口回调
     */
    public void setListener(OrientationCallback listener) {
        this.listener = listener;
    }

    /**
     * 旋转改变.
     */
    @Override
    public void onOrientationChanged(int orientation) {
        // -1 means no usable angle; with a last accepted angle of 0, a reading of 30 is dropped
        // and 100 is accepted and reported as 3.
        if (orientation == -1 || Math.abs(orientation - lastOrientation) < 45) {
            return;
        }
        // Stored even when no listener is set, so the 45-degree threshold keeps counting from this
        // reading.
        lastOrientation = orientation;
        if (listener != null) {
            // The result is 0 for 0 to 44 and 316 to 359, 3 for 45 to 135, 2 for 136 to 225, and
            // 1 for 226 to 315.
            if (orientation >= 45 && 360 - orientation >= 45) {

                if (Math.abs(orientation - 90) <= 45) {

                    listener.onOrientationChange(3);

                } else if (Math.abs(orientation - 180) <= 45) {

                    listener.onOrientationChange(2);

                } else if (Math.abs(orientation - 270) <= 45) {

                    listener.onOrientationChange(1);
                }
            } else {
                listener.onOrientationChange(0);
            }
        }
    }
}
