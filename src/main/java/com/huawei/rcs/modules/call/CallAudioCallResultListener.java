/*
 * Forwards a result to the activity it is handed: it sets that activity's result to RESULT_OK with
 * the given intent and then finishes it.
 */
package com.huawei.rcs.modules.call;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ActivityResultListener;

class CallAudioCallResultListener implements ActivityResultListener {
    private final ACT_CallAudioCall audioCallActivity;

    CallAudioCallResultListener(ACT_CallAudioCall call) {
        this.audioCallActivity = call;
    }

    @Override
    public void onActivityResult(Activity target, Intent resultData) {
        // The value -1 is Activity.RESULT_OK, and the result is set before finish so the caller
        // receives it.
        target.setResult(-1, resultData);
        target.finish();
    }
}
