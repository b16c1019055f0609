/*
 * Orientation callback that stores the newest rotation in pendingState and queues message 1 only
 * when none is pending. A burst of rotations therefore leads to one rotateVideo call, using the
 * latest value.
 */
package com.huawei.rcs.modules.call;

import com.huawei.xs.widget.base.service.OrientationCallback;

class CallVideoCallRotateListener implements OrientationCallback {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallRotateListener(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onRotation(int rotate) {
        this.videoCallActivity.pendingState = rotate;
        if (!this.videoCallActivity.messageHandler.hasMessages(1)) {
            this.videoCallActivity.messageHandler.sendEmptyMessage(1);
        }
    }
}
