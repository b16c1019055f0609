/*
 * Turns sensor angles into four coarse orientation codes for an OrientationCallback. A reading is
 * acted on only when it differs by at least 45 degrees from the last accepted one. It is then
 * reported as 0 near 0 or 360 degrees, 3 near 90, 2 near 180 and 1 near 270.
 */
package com.huawei.xs.widget.base.service;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener {

    private int lastOrientation = 0;

    private OrientationCallback listener;

    public OrientationDetector(Context context, int rate) {
        super(context, rate);
    }

    public void setListener(OrientationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            // A plain difference with no wrap-around: 350 after 10 counts as 340 apart and is
            // accepted. Starting from 0, a reading of 30 is dropped, and 60 is accepted and
            // reported as 3.
            if (Math.abs(orientation - lastOrientation) < 45)
                return;

            // Updated even when no listener is set, so a listener added later is compared against
            // the latest accepted angle.
            lastOrientation = orientation;

            if (null == listener) {
                return;
            }

            // At exact boundaries the first matching branch wins: 45 and 135 give 3, 225 gives 2,
            // and 315 gives 1.
            if (orientation < 45 || 360 - orientation < 45) {
                listener.onOrientationChange(0);
            } else if (Math.abs(orientation - 90) <= 45) {
                listener.onOrientationChange(3);
            } else if (Math.abs(orientation - 180) <= 45) {
                listener.onOrientationChange(2);
            } else if (Math.abs(orientation - 270) <= 45) {
                listener.onOrientationChange(1);

            }
        }
    }
}
