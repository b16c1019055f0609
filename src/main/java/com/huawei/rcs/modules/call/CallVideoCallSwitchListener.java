/*
 * Click handler that tells the video call activity to show its main panel and keeps no state of
 * its own.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoCallSwitchListener implements View.OnClickListener {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallSwitchListener(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onClick(View view) {
        this.videoCallActivity.showMainPanel();
    }
}
