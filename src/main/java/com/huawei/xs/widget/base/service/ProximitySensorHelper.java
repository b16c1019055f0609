/*
 * Wraps the device's proximity sensor with a small state machine: OFF when no sensor exists or
 * after release, OFFLINE when present but not listening, ONLINE while registered. resume and pause
 * move between OFFLINE and ONLINE, and release ends use for good. The helper shares its maxRange
 * and ignoreNextEvent fields with ProximitySensorListener, which reads them on each event and
 * reports near or far to the callback.
 */
package com.huawei.xs.widget.base.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 距离传感器辅助类.
 *
 */
public class ProximitySensorHelper {
    /**
     * 关闭.
     */
    private static final int OFF = 0;

    /**
     * 正在监听.
     */
    private static final int ONLINE = 2;

    /**
     * 未监听.
     */
    private static final int OFFLINE = 1;

    /**
     * 传感器.
     */
    private Sensor sensor;

    /**新消息回调.*/
    final ProximityCallback callback;

    /**
     * 传感器管理
     */
    private final SensorManager sensorManager;

    /**
     * 信息监听
     */
    SensorEventListener listener;

    /**
     * 状态.
     */
    private int state = 0;

    /**恢复监听时是否跳过一个事件。*/
    private final boolean enabledOnResume;

    /** 传感器最大范围. */
    float maxRange;

    /** 是否忽略下一个事件. */
    boolean ignoreNextEvent;

    /** 目前状态. */
    boolean near;

    /**
     * 构造函数.
     *
     * @param context 上下文
     * @param enabledOnResume
     *            恢复监听时是否忽略第一个事件
     * @param callback 新消息回调
     */
    public ProximitySensorHelper(Context context, boolean enabledOnResume,
            ProximityCallback callback) {

        // The listener only keeps this reference; it reads the fields set below when events
        // arrive, after construction.
        listener = new ProximitySensorListener(this);
        this.callback = callback;
        this.enabledOnResume = enabledOnResume;
        this.near = false;
        sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // 获取距离传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        // Without a proximity sensor the state stays OFF, so pause and resume do nothing.
        if (sensor != null) {
            maxRange = sensor.getMaximumRange();
            state = OFFLINE;
        }
    }

    /**
     * 释放传感器.
     */
    public void release() {
        // 传感器不可用时无需处理.
        if (sensor != null) {
            sensorManager.unregisterListener(listener);
            // Clearing the sensor stops any later resume from registering again.
            sensor = null;
            state = OFF;
        }
    }

    /**
     * 暂停听传感器.
     */
    public void pause() {

        if (state == ONLINE && sensor != null) {

            sensorManager.unregisterListener(listener);
            state = OFFLINE;
        }
    }

    /**
     * 恢复听传感器.
     */
    public void resume() {

        if (state == OFFLINE && sensor != null) {

            sensorManager.registerListener(listener, sensor,
                    SensorManager.SENSOR_DELAY_UI);

            state = ONLINE;

            // 跳过恢复监听后的第一个事件。
            if (enabledOnResume) {
                // The listener clears this flag when it drops the next event.
                ignoreNextEvent = true;
            }
        }
    }
}
