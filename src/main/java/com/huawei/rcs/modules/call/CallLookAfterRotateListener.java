/*
 * Orientation callback that turns the reported rotation into degrees for video rendering: a value
 * of 1 becomes 90, and 3 becomes 270.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.widget.base.service.OrientationCallback;

class CallLookAfterRotateListener implements OrientationCallback {
    private final ACT_CallLookAfter lookAfterActivity;

    CallLookAfterRotateListener(ACT_CallLookAfter after) {
        this.lookAfterActivity = after;
    }

    @Override
    public void onOrientationChange(int rotate) {
        CallApi.setVideoRenderRotate(rotate * 90);
    }
}
