/*
 * Click handler that only dismisses the recording screen's alert dialog, leaving the recorded
 * video and the other views unchanged.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class TakeVideoResetClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoResetClickListener(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    public void onClick(View view) {
        takeVideoActivity.alertDialog.dismiss();
    }
}
