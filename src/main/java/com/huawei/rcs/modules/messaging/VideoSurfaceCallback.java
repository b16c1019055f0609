/*
 * Ties video playback to the life of the display surface. When the surface is created, playback is
 * prepared and started. If seekPosition is positive and a video path is set, the player then seeks
 * there and the position is cleared. When the surface is destroyed, a playing player is paused.
 */
package com.huawei.rcs.modules.messaging;

import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.huawei.rcs.log.LogApi;

import java.io.IOException;

final class VideoSurfaceCallback implements android.view.SurfaceHolder.Callback {
    final ACT_MessagingShowVideo showVideoActivity;

    VideoSurfaceCallback(ACT_MessagingShowVideo act_messagingshowvideo) {
        showVideoActivity = act_messagingshowvideo;
    }

    public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
    }

    public void surfaceCreated(SurfaceHolder surfaceholder) {
        LogApi.d("PlayerActivity", (new StringBuilder()).append("surfaceCreated position = ").append(showVideoActivity.seekPosition).toString());
        if(showVideoActivity.seekPosition > 0 && !TextUtils.isEmpty(showVideoActivity.videoPath)) {
            try {
                showVideoActivity.prepareAndPlay();
                showVideoActivity.mediaPlayer.seekTo(showVideoActivity.seekPosition);
                // The position is cleared after use so that a later surface creation does not seek
                // again.
                showVideoActivity.seekPosition = 0;
            }
            catch(IOException ioexception) {
                // If preparing throws, the seek and reset are skipped and seekPosition keeps its
                // value.
                LogApi.e("PlayerActivity",(new StringBuilder()).append(ioexception.toString()).toString());
            }
        } else
            try {
                showVideoActivity.prepareAndPlay();
            }
            catch(IOException ioexception1) {
                LogApi.e("PlayerActivity",(new StringBuilder()).append("surfaceCreated -> ").append(ioexception1.getMessage()).toString());
            }
    }

    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        LogApi.d("PlayerActivity", (new StringBuilder()).append("mediaPlayer = ").append(showVideoActivity.mediaPlayer).toString());
        // The null check covers a surface destroyed before any player has been assigned.
        if(showVideoActivity.mediaPlayer != null) {
            if(showVideoActivity.mediaPlayer.isPlaying()) {
                showVideoActivity.pausePlayback();
            }
        }
    }
}
