/*
 * Background loop that feeds the recording timer by posting message 1 to the activity's handler
 * while isRecording holds.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Message;

class TakeVideoTickRunnable implements Runnable {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoTickRunnable(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    public void run() {
        // Posts message 1 once a second until isRecording becomes false.
        while(takeVideoActivity.isRecording) {
            Message message = new Message();
            message.what = 1;
            // Each message is posted with a one-second delay as well, so the first tick reaches
            // the handler about a second after start. An interrupt ends the loop at once.
            takeVideoActivity.handler.sendMessageDelayed(message, 1000L);
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
