/*
 * Handles the video player's timer messages. A what of 1 writes the minutes and seconds into the
 * time text, a what of 2 hides the control layout, and other values are ignored.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.xs.widget.base.util.TimeUtil;
import android.os.Handler;
import android.os.Message;
import android.view.View;


class VideoTimerHandler extends Handler {
    final ACT_MessagingShowVideo activity;

    VideoTimerHandler(ACT_MessagingShowVideo activity) {
        // The no-argument Handler binds to the Looper of the creating thread, so it must be built
        // on the UI thread for its view updates to be allowed.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.timeText.setText(new StringBuilder(String.valueOf(this.activity.minutes)).append(":").append(TimeUtil.twoDigits(this.activity.seconds)).toString());
                break;
            case 2:
                this.activity.controlLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
