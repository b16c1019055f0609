package com.huawei.rcs.modules.call.biz;

import android.content.Context;
import android.hardware.SensorManager;

import com.huawei.xs.widget.base.service.OrientationDetector;

/**
 * Keeps the last quarter-turn of the device (0 upright, 1 turned left, 2 upside down, 3 turned
 * right), as reported by an OrientationDetector started once for the whole app. The video views
 * read it to rotate the camera and the far end's picture.
 */
public class VideoOrientationHolder {

    static int lastOrientation = 0;

    private static OrientationDetector detector;

    public static synchronized void init(Context context) {
        if (detector == null) {
            detector = new OrientationDetector(context, SensorManager.SENSOR_DELAY_NORMAL);
            detector.setListener(new OrientationChangeListener());
            if (detector.canDetectOrientation()) {
                detector.enable();
            }
        }
    }

    static void updateOrientation(int orientation) {
        lastOrientation = orientation;
    }

    public static int getLastOrientation() {
        return lastOrientation;
    }
}
