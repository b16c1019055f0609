/*
 * Receives proximity readings registered by ProximitySensorHelper and reports NEAR or FAR to the
 * helper's callback, after dropping one event when the helper asks.
 */
package com.huawei.xs.widget.base.service;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 距离传感器监听类.
 *
 */
class ProximitySensorListener implements SensorEventListener {

    /**
     * 拥有者
     */
    final ProximitySensorHelper owner;

    /**
     * 构造函数.
     *
     * @param owner 拥有者
     */
    ProximitySensorListener(ProximitySensorHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // 接近传感器类型.
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

            // 忽略恢复监听后的第一次消息.
            if (owner.ignoreNextEvent) {

                owner.ignoreNextEvent = false;

            } else {

                // Near means from 0 up to below 5 and below maxRange: with maxRange 8, 3 is NEAR
                // and 6 is FAR; with maxRange 1, 3 is FAR.
                float distance = event.values[0];

                // 物体接近.
                if (distance >= 0.0 && distance < 5.0
                        && distance < owner.maxRange) {

                    owner.near = true;
                    // The callback fires on every accepted event, even when the state has not
                    // changed.
                    owner.callback.onStateChanged(ProximityCallback.NEAR);
                } else {
                    owner.near = false;
                    owner.callback.onStateChanged(ProximityCallback.FAR);
                }
            }
        }
    }
}
