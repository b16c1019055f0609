/*
 * Click handler for the video player screen that starts or toggles playback depending on the
 * clicked view. The play button only starts playback, and only when it is paused. The surface
 * pauses a playing video and otherwise starts it. Starting shows the remaining time, hides the
 * play button, posts message 2 one second later, starts the player and begins progress updates.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.xs.widget.base.util.TimeUtil;
import android.os.Environment;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;

class VideoPlayerClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo showVideoActivity;

    VideoPlayerClickListener(ACT_MessagingShowVideo act_messagingshowvideo) {
        showVideoActivity = act_messagingshowvideo;
    }

    public void onClick(View view) {
        LogApi.d("PlayerActivity", (new StringBuilder()).append("ButtonClickListener").toString());
        // No click has any effect unless external storage reports the "mounted" state.
        if(Environment.getExternalStorageState().equals("mounted"))
            switch(view.getId()) {
                default:
                    break;

                case R.id.videoplay:
                    if(!showVideoActivity.mediaPlayer.isPlaying()) {
                        // The time is shown as minutes, a colon and two-digit seconds, so 1 and 5
                        // give 1:05.
                        showVideoActivity.timeText.setText((new StringBuilder()).append(showVideoActivity.minutes).append(":").append(TimeUtil.twoDigits(showVideoActivity.seconds)).toString());
                        showVideoActivity.playButton.setVisibility(View.GONE);
                        showVideoActivity.handler.sendEmptyMessageDelayed(2, 1000L);
                        showVideoActivity.mediaPlayer.start();
                        showVideoActivity.startProgressUpdates();
                    }
                    break;

                // The surface acts as a toggle. Its pause branch matches
                // VideoPlayPauseClickListener, and its start branch repeats the play-button case.
                case R.id.surfaceView:
                    if(showVideoActivity.mediaPlayer.isPlaying()) {
                        showVideoActivity.mediaPlayer.pause();
                        showVideoActivity.playButton.setVisibility(View.VISIBLE);
                        if(showVideoActivity.handler.hasMessages(2)) {
                            showVideoActivity.handler.removeMessages(2);
                        }
                        showVideoActivity.controlLayout.setVisibility(View.VISIBLE);
                        showVideoActivity.showControls();
                    }
                    else {
                        showVideoActivity.timeText.setText((new StringBuilder()).append(showVideoActivity.minutes).append(":").append(TimeUtil.twoDigits(showVideoActivity.seconds)).toString());
                        showVideoActivity.playButton.setVisibility(View.GONE);
                        showVideoActivity.handler.sendEmptyMessageDelayed(2, 1000L);
                        showVideoActivity.mediaPlayer.start();
                        showVideoActivity.startProgressUpdates();
                    }
                    break;
            }
    }
}
