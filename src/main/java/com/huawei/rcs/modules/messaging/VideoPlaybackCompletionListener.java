/*
 * Runs when playback reaches the end. It marks playback stopped, shows the play button and
 * controls, and cancels any pending message 2. It then resets the minutes and seconds countdown to
 * the full length.
 */
package com.huawei.rcs.modules.messaging;

import android.media.MediaPlayer;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class VideoPlaybackCompletionListener implements
        MediaPlayer.OnCompletionListener {
    final ACT_MessagingShowVideo showVideoActivity;

    VideoPlaybackCompletionListener(ACT_MessagingShowVideo act_messagingshowvideo) {
        showVideoActivity = act_messagingshowvideo;
    }

    public void onCompletion(MediaPlayer mediaplayer) {
        LogApi.d("PlayerActivity", "setOnCompletionListener");
        showVideoActivity.playing = false;
        showVideoActivity.playButton.setVisibility(View.VISIBLE);
        if (showVideoActivity.handler.hasMessages(2)) {
            showVideoActivity.handler.removeMessages(2);
        }
        showVideoActivity.controlLayout.setVisibility(View.VISIBLE);
        showVideoActivity.showControls();
        if (showVideoActivity.videoInfo != null) {
            // The duration is split into minutes and seconds, so 95 gives 1 and 35. videoInfo's
            // duration is used when videoInfo exists, and otherwise the activity's own duration
            // field.
            showVideoActivity.minutes = showVideoActivity.videoInfo.getDuration() / 60;
            showVideoActivity.seconds = showVideoActivity.videoInfo.getDuration() % 60;
        } else {
            showVideoActivity.minutes = showVideoActivity.duration / 60;
            showVideoActivity.seconds = showVideoActivity.duration % 60;
        }
    }
}
