/*
 * Forwards a selection result: it sets RESULT_OK with the given intent on the target activity,
 * logs an error-level line and finishes the activity.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.frame.ActivityResultListener;

class CallVideoCallSelectResultListener implements ActivityResultListener {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallSelectResultListener(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onActivityResult(Activity target, Intent resultData) {
        // The value -1 is Activity.RESULT_OK, set before finish so the caller receives the intent.
        target.setResult(-1, resultData);
        LogApi.e("ACT_CallVideoCall", "selectResult:: finish()");
        target.finish();
    }
}
