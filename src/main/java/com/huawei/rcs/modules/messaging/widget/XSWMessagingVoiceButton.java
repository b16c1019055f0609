/*
 * Implements a hold-to-talk button that records the microphone into an AMR file in the app's
 * private "voice" folder and hands the finished file to a HearModeCallback. A touch listener
 * drives startRecording and stopRecording. A ticker runnable, first posted 50 ms after a start,
 * shares recordCount and the main-thread handler with the button. VoiceRecorder owns the
 * MediaRecorder and remembers the output path between start and stop. stopRecording turns the tick
 * count into whole seconds, and a failed start or a failed stop means nothing is reported.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.messaging.media.HearModeCallback;
import com.huawei.xs.widget.base.util.WakeLockUtil;

import java.io.File;
import java.io.IOException;

/**
 * Push-to-talk button: hold to record (at most 600 ticks of 50 ms), release to send; the voice
 * file goes to eventListener as event 6 with its path and length in seconds. A press during a
 * call only reports command 5 (the in-call notice).
 */
public class XSWMessagingVoiceButton extends Button {

    private static final String TAG = "XSWMessagingVoiceButton";

    /**
     * May be null; every dispatch checks it first, so without a listener a recording is still made
     * but never reported.
     */
    HearModeCallback eventListener;

    /** Message 4: the longest recording was reached. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Any other message code is ignored, and so is message 4 when no listener is set; the
            // main looper makes this run on the UI thread whichever thread sent it.
            if (msg.what == 4 && eventListener != null) {
                eventListener.dispatchCommand(1, R.string.str_messaging_voice_max_length, 0, null);
            }
        }
    };

    /**
     * Set only after startRecordVoice succeeds and cleared at the start of stopRecording.
     */
    boolean isRecording;

    /** Ticks of 50 ms recorded so far. */
    int recordCount;

    /**
     * Shares handler with the button; stopRecording removes any pending post of it.
     */
    final Runnable tickRunnable = new VoiceButtonTicker(this);

    final VoiceRecorder voiceRecorder = new VoiceRecorder();

    public XSWMessagingVoiceButton(Context context) {
        super(context);
        init();
    }

    public XSWMessagingVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setText(R.string.str_messaging_voice_hold_to_talk);
        setOnTouchListener(new VoiceButtonTouchListener(this));
    }

    public void setEventListener(HearModeCallback listener) {
        this.eventListener = listener;
    }

    void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        File file = new File(dir, "ptt_" + System.currentTimeMillis() + ".amr");
        // On failure nothing else changes: no wake lock is taken, isRecording stays false, the
        // background stays as it was and no tick is posted.
        if (!voiceRecorder.startRecordVoice(file.getAbsolutePath())) {
            return;
        }
        WakeLockUtil.acquire(getContext());
        isRecording = true;
        recordCount = 0;
        setBackgroundResource(R.drawable.im_ptt_button_pressed);
        handler.postDelayed(tickRunnable, 50L);
    }

    /** Ends the recording and hands the voice over for sending. */
    void stopRecording() {
        isRecording = false;
        // Removing the pending tick before stopping keeps a late tick from updating the text after
        // the recording has ended.
        handler.removeCallbacks(tickRunnable);
        String path = voiceRecorder.stopRecordVoice();
        setText(R.string.str_messaging_voice_hold_to_talk);
        // Integer math truncates, for example 45 ticks give 2250 ms and so 2 seconds, while 15
        // ticks give 750 ms and so 0.
        int seconds = recordCount * 50 / 1000;
        if (path != null && eventListener != null) {
            // A recording shorter than one second is still reported as 1 second, never 0.
            eventListener.dispatchEvent(6, path, seconds == 0 ? 1 : seconds);
        }
    }

    /** Shows the time recorded so far. */
    static void updateElapsed(XSWMessagingVoiceButton button, int count) {
        button.setText(count * 50 / 1000 + "\"");
    }

    /** A finger leaving the button shows the normal background again. */
    static void handleTouchMove(XSWMessagingVoiceButton button, MotionEvent event) {
        // Edges count as inside; any negative coordinate or one past the width or height means the
        // finger has left, which shows the normal background.
        boolean inside = event.getX() >= 0 && event.getX() <= button.getWidth()
                && event.getY() >= 0 && event.getY() <= button.getHeight();
        button.setBackgroundResource(inside ? R.drawable.im_ptt_button_pressed : R.drawable.im_ptt_button);
    }

    /** Records the microphone into an AMR file. */
    static class VoiceRecorder {
        private MediaRecorder recorder;

        private String path;

        /**
         * On success the path is kept for stopRecordVoice; an IOException or RuntimeException from
         * any setup step releases the half-built recorder and nulls it, so a later stop returns
         * null.
         */
        boolean startRecordVoice(String file) {
            try {
                recorder = new MediaRecorder();
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(file);
                recorder.prepare();
                recorder.start();
                path = file;
                return true;
            } catch (IOException | RuntimeException e) {
                LogApi.e(TAG, "startRecordVoice -> " + e.getMessage());
                if (recorder != null) {
                    recorder.release();
                }
                recorder = null;
                return false;
            }
        }

        /** The recorded file, or null when nothing was recording. */
        String stopRecordVoice() {
            if (recorder == null) {
                return null;
            }
            try {
                // If stop throws, the partial file is deleted and null is returned; the recorder
                // is released either way.
                recorder.stop();
            } catch (RuntimeException e) {
                LogApi.e(TAG, "stopRecordVoice -> " + e.getMessage());
                if (path != null) {
                    new File(path).delete();
                }
                path = null;
            }
            recorder.release();
            recorder = null;
            // Clearing path after reading it leaves the object ready for the next
            // startRecordVoice.
            String recorded = path;
            path = null;
            return recorded;
        }
    }
}
