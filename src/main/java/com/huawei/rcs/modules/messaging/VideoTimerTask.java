/*
 * Timer task that, while the player is playing, sends message 1 to the handler and counts the
 * minutes and seconds fields down by one second.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.log.LogApi;

import java.util.TimerTask;

class VideoTimerTask extends TimerTask {
    final ACT_MessagingShowVideo showVideoActivity;

    VideoTimerTask(ACT_MessagingShowVideo act_messagingshowvideo) {
        showVideoActivity = act_messagingshowvideo;
    }

    public void run() {
        LogApi.d("", "startTimer run");
        if(showVideoActivity.mediaPlayer.isPlaying()) {
            if(showVideoActivity.handler != null) {
                showVideoActivity.handler.sendEmptyMessage(1);
            }
            // For example, 1:00 becomes 0:59 and 0:05 becomes 0:04. At 0:00 no branch matches, so
            // the countdown never goes below zero.
            if(showVideoActivity.seconds > 0 && showVideoActivity.minutes > 0) {
                showVideoActivity.seconds = -1 + showVideoActivity.seconds;
            }
            else
            if(showVideoActivity.seconds > 0 && showVideoActivity.minutes == 0) {
                showVideoActivity.seconds = -1 + showVideoActivity.seconds;
            }
            else
            if(showVideoActivity.seconds == 0 && showVideoActivity.minutes > 0) {
                showVideoActivity.minutes = -1 + showVideoActivity.minutes;
                showVideoActivity.seconds = 59;
            }
        }
    }
}
