/*
 * Click handler that asks the video call activity to update its call info; nothing else happens on
 * the tap.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoCallStopListener implements View.OnClickListener {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallStopListener(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onClick(View view) {
        this.videoCallActivity.updateCallInfo();
    }
}
