/*
 * Runnable that posts message 2 to the recording activity's handler after 1500 ms.
 * TakeVideoTimerHandler reacts to message 2 by re-enabling the start button.
 */
package com.huawei.rcs.modules.messaging;

import android.os.Message;

class TakeVideoEnableButtonRunnable implements Runnable {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoEnableButtonRunnable(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    public void run() {
        Message message = new Message();
        message.what = 2;
        takeVideoActivity.handler.sendMessageDelayed(message, 1500L);
    }
}
