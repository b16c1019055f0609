package com.huawei.rcs.modules.messaging.widget;

import com.huawei.xs.widget.base.util.WakeLockUtil;

/**
 * Ticker that counts up the voice recording time
 */
class VoiceButtonTicker implements Runnable {

    final XSWMessagingVoiceButton button;
    
    VoiceButtonTicker(XSWMessagingVoiceButton button) {
        this.button = button;
    }
    
    /**
     * Each run adds one tick and reposts itself after 50 ms, so the 600-tick cap is about 600 × 50
     * ms = 30 s.
     */
    public void run() {
        // limit recording to maximum time
        if (button.recordCount < 600) {
            button.recordCount ++;
            XSWMessagingVoiceButton.updateElapsed(button, button.recordCount);
            button.handler.postDelayed(button.tickRunnable, 50L);
        } else if (button.recordCount == 600) {
            // try to stop recording
            if (button.isRecording) {
                // Stop the recorder first, then drop the wake lock held while recording.
                button.stopRecording();
                WakeLockUtil.release();
            }
            XSWMessagingVoiceButton.updateElapsed(button, button.recordCount);
            // notify max recording time reached
            button.handler.sendEmptyMessage(4);
            // stop voice recording
            button.voiceRecorder.stopRecordVoice();
        } else {
            // Reached only when the count is already past 600; neither branch above reposts at
            // that point, so ticking ends.
            button.handler.removeCallbacks(button.tickRunnable);
        }
    }
}
