/*
 * Handler for the recording screen. Message 1 advances the shown recording time, and message 2
 * re-enables the start button.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.xs.widget.base.util.TimeUtil;
import android.os.Handler;
import android.os.Message;


class TakeVideoTimerHandler extends Handler {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoTimerHandler(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // Seconds stop at 30, so at 29 a tick shows minutes:30 and later ticks change
                // nothing. Ticks that arrive after recording ends are ignored, and minutes are
                // never changed here.
                if (takeVideoActivity.isRecording && takeVideoActivity.seconds < 30) {
                    takeVideoActivity.seconds = 1 + takeVideoActivity.seconds;
                    takeVideoActivity.timeText.setText((new StringBuilder(String
                            .valueOf(takeVideoActivity.minutes))).append(":")
                            .append(TimeUtil.twoDigits(takeVideoActivity.seconds)).toString());
                }
                break;

            case 2:
                takeVideoActivity.startButton.setEnabled(true);
                break;
        }
        super.handleMessage(message);
    }
}
