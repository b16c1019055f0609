/*
 * Click handler that asks the video call activity to open its add-member selector and does no work
 * of its own.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoCallCameraListener implements View.OnClickListener {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallCameraListener(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onClick(View view) {
        this.videoCallActivity.openAddMemberSelector();
    }
}
