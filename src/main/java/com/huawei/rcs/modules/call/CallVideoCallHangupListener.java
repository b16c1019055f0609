/*
 * Click handler that only asks the video call activity to refresh the caller name, with no other
 * effect.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoCallHangupListener implements View.OnClickListener {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallHangupListener(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onClick(View view) {
        this.videoCallActivity.refreshCallerName();
    }
}
