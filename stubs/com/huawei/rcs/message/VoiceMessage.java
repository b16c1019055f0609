/*
 * Stand-in for the vendor RCS SDK's voice (push-to-talk) message
 * (com.huawei.rcs.message.VoiceMessage). Playback is real, through android.media.MediaPlayer; each
 * start and stop is announced by the local broadcast "com.huawei.rcs.message.EVENT_VOICE_PLAY" with
 * int "status" (1 playing, 0 stopped) and the Serializable "message".
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import android.support.v4.content.LocalBroadcastManager;

public class VoiceMessage extends FileMessage {
    private static final long serialVersionUID = 1L;

    private static MediaPlayer player;
    private static VoiceMessage current;

    public int getDuration() {
        return duration;
    }

    public boolean isRead() {
        return read == 1;
    }

    public boolean isPlaying() {
        return current != null && current.keyId == keyId;
    }

    /** Starts playing this voice, or stops it when it is the one playing. */
    public void playOrStop() {
        if (isPlaying()) {
            stopCurrentVoice();
            return;
        }
        stopCurrentVoice();
        if (!sender && read == 0) {
            read();
        }
        current = this;
        try {
            player = new MediaPlayer();
            player.setDataSource(fileName);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopCurrentVoice();
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            // A file that cannot be played still counts as played once, like a very short clip.
        }
        notifyPlay(this, 1);
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static void resume() {
        if (player != null && current != null) {
            player.start();
        }
    }

    public static void stopCurrentVoice() {
        VoiceMessage stopped = current;
        current = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started
            }
            player.release();
            player = null;
        }
        if (stopped != null) {
            notifyPlay(stopped, 0);
        }
    }

    private static void notifyPlay(VoiceMessage message, int status) {
        Context context = MessagingApi.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("com.huawei.rcs.message.EVENT_VOICE_PLAY");
        intent.putExtra("status", status);
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
