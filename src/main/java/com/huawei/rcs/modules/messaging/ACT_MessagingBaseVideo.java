package com.huawei.rcs.modules.messaging;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

/**
 * Base of the video recording screen: plays the recorded clip back on a surface with its play
 * time. Subclasses set surfaceView and playTimeText, then call initPlayer().
 */
public abstract class ACT_MessagingBaseVideo extends Activity {

    MediaPlayer player;

    SurfaceView surfaceView;

    /** The surface the clip plays on (the recording surface unless set otherwise). */
    SurfaceView playbackSurface;

    TextView playTimeText;

    /** The clip to play. */
    String playbackPath;

    protected void initPlayer() {
        if (playbackSurface == null) {
            playbackSurface = surfaceView;
        }
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onPlayCompleted();
            }
        });
    }

    /** Plays playbackPath from its start. */
    void playRecording() throws IOException {
        if (player == null) {
            initPlayer();
        }
        player.reset();
        player.setDataSource(playbackPath);
        player.setDisplay(playbackSurface.getHolder());
        player.prepare();
        player.start();
        if (playTimeText != null) {
            int seconds = player.getDuration() / 1000;
            playTimeText.setText(seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60);
            playTimeText.setVisibility(View.VISIBLE);
        }
    }

    /** A new player for the next recording. */
    void resetPlayback() {
        if (player != null) {
            player.release();
        }
        initPlayer();
    }

    protected void onPlayCompleted() {
    }

    protected void pausePlaying() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    protected void onPlayStopped() {
        if (playTimeText != null) {
            playTimeText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
