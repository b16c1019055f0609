/*
 * Click handler that first updates the video call's member count and then shows the contact list,
 * in that order.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoCallClickListener implements View.OnClickListener {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallClickListener(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onClick(View view) {
        this.videoCallActivity.updateMemberCount();
        this.videoCallActivity.showContactList();
    }
}
