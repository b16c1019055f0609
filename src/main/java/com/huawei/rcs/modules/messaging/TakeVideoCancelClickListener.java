/*
 * Click handler for the recording screen's dialog that first dismisses the dialog and then
 * finishes the recording activity.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class TakeVideoCancelClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoCancelClickListener(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    public void onClick(View view) {
        takeVideoActivity.alertDialog.dismiss();
        takeVideoActivity.finish();
    }
}
