/*
 * Click handler that forwards the tap to the video call activity's onMuteClicked and keeps no
 * state.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoCallMuteListener implements View.OnClickListener {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallMuteListener(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onClick(View view) {
        this.videoCallActivity.onMuteClicked();
    }
}
