package com.huawei.rcs.modules.messaging;

import android.os.Message;

class TakeVideoTickRunnable implements Runnable {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoTickRunnable(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    public void run() {
        // Keeps posting message 1, each delayed ten seconds, until isRecording becomes false.
        while(takeVideoActivity.isRecording) {
            Message message = new Message();
            message.what = 1;
            takeVideoActivity.handler.sendMessageDelayed(message, 10000L);
        }
    }
}
