/*
 * Runnable that logs "delayToFinish finish" and then finishes the video call activity; whoever
 * posts it chooses the delay.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.log.LogApi;

class CallVideoCallDelayFinishRunnable implements Runnable {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallDelayFinishRunnable(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void run() {
        LogApi.d("ACT_CallVideoCall", "delayToFinish finish");
        this.videoCallActivity.finish();
    }
}
