/*
 * Covers the screen with a full-screen, non-cancellable dialog while a type 8 sensor reads a small
 * distance, and removes it when the reading grows. `start` creates the dialog and registers for
 * events. It must run before `stop`, which uses the sensor manager it obtains. `stop` dismisses
 * and drops the dialog and unregisters the listener.
 */
package com.huawei.xs.widget.call.service;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.huawei.rcs.log.LogApi;

public class XSDistanceSensor implements SensorEventListener {
    private final String TAG = "XSDistanceSensor";
    private final Context context;
    private Dialog dialog;
    private SensorManager sensorManager;
    /**
     * Set only here, so only the first event after construction is skipped, not the first after
     * each later start.
     */
    private boolean skipNextEvent = true;

    public XSDistanceSensor(Context context) {
        this.context = context;
    }

    public void start() {
        this.dialog = new Dialog(this.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Non-cancellable, so the back key does not remove it; only a sensor reading or stop does.
        this.dialog.setCancelable(false);
        this.sensorManager = (SensorManager) this.context.getSystemService("sensor");
        this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(8), 3);
    }

    public void stop() {
        if (this.dialog != null) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            // With the dialog cleared, onSensorChanged ignores any event that still arrives.
            this.dialog = null;
        }
        this.sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == 8) {
            // the first reading after registering is ignored
            if (this.skipNextEvent) {
                this.skipNextEvent = false;
            } else if (this.dialog != null && this.context != null) {
                // The first value is the reading. A value below 1.0 (e.g. 0.0) shows the dialog
                // and anything else (e.g. 5.0) hides it. Show and dismiss run only on a change of
                // state.
                float distance = event.values[0];
                LogApi.d(this.TAG, "distance = " + distance);
                // a full-screen dialog covers the screen while something is close to the sensor
                if (distance < 1.0f) {
                    if (!this.dialog.isShowing()) {
                        this.dialog.show();
                        LogApi.d(this.TAG, "mDialog.show()");
                    }
                } else if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            }
        }
    }
}
