package com.huawei.xs.widget.base.util;

import android.hardware.Camera;

/**
 * Media type of a meeting this device can hold.
 */
public class MediaTypeUtil {

    /** Audio-only meeting. */
    public static final int MEDIA_TYPE_AUDIO = 1;

    /** Video meeting. */
    public static final int MEDIA_TYPE_VIDEO = 2;

    private MediaTypeUtil() {
    }

    /**
     * Video when the device has a camera, audio otherwise.
     */
    public static int getMediaType() {
        return Camera.getNumberOfCameras() > 0 ? MEDIA_TYPE_VIDEO : MEDIA_TYPE_AUDIO;
    }
}
