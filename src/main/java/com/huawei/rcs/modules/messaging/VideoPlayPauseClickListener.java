/*
 * Click handler that pauses playback while the video is playing and shows the play button and
 * controls. A click while paused does nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class VideoPlayPauseClickListener implements View.OnClickListener {
    final ACT_MessagingShowVideo showVideoActivity;

    VideoPlayPauseClickListener(ACT_MessagingShowVideo act_messagingshowvideo) {
        showVideoActivity = act_messagingshowvideo;
    }

    public void onClick(View view) {
        if(showVideoActivity.mediaPlayer.isPlaying()) {
            showVideoActivity.mediaPlayer.pause();
            showVideoActivity.playButton.setVisibility(View.VISIBLE);
            // This drops the message 2 that VideoPlayerClickListener posts one second after
            // starting, so it does not arrive while paused.
            if(showVideoActivity.handler.hasMessages(2)) {
                showVideoActivity.handler.removeMessages(2);
            }
            showVideoActivity.controlLayout.setVisibility(View.VISIBLE);
            showVideoActivity.showControls();
        }
    }
}
