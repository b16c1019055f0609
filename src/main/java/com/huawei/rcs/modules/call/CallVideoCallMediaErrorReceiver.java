/*
 * Receiver for media error broadcasts. When media_error_type is 1, it flags the activity as
 * lacking camera permission, and it also sets finishOnDisconnect when the intent's flags equal its
 * media_type extra, for example flags 2 and type 2.
 */
package com.huawei.rcs.modules.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallVideoCallMediaErrorReceiver extends BroadcastReceiver {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallMediaErrorReceiver(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = intent.getIntExtra("media_type", 0);
        // Both extras default to 0, so an intent missing media_error_type changes nothing.
        if (intent.getIntExtra("media_error_type", 0) == 1) {
            if (intent.getFlags() == type) {
                this.videoCallActivity.finishOnDisconnect = true;
            }
            this.videoCallActivity.noCameraPermission = true;
        }
    }
}
