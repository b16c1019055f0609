package com.huawei.rcs.modules.messaging;

import android.util.Log;
import android.view.View;

import java.io.IOException;

class TakeVideoRecordPlayClickListener implements
        View.OnClickListener {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoRecordPlayClickListener(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    /**
     * Plays the recorded file in place of the preview image, with the timer layout hidden.
     */
    public void onClick(View view) {
        takeVideoActivity.recordingStopped = false;
        takeVideoActivity.timeText.setVisibility(0);
        takeVideoActivity.timerFlagImage.setVisibility(0);
        takeVideoActivity.timerLayout.setVisibility(8);
        takeVideoActivity.playbackPath = takeVideoActivity.videoFile.getAbsolutePath();
        try {
            takeVideoActivity.previewImage.setVisibility(8);
            takeVideoActivity.playButton.setVisibility(8);
            takeVideoActivity.timerLayout.setVisibility(8);
            takeVideoActivity.playbackSurface.setVisibility(0);
            takeVideoActivity.playRecording();
        } catch (IOException e) {
            // On a failed play the preview comes back and the surface is hidden. The play button
            // stays hidden.
            takeVideoActivity.previewImage.setVisibility(0);
            takeVideoActivity.playbackSurface.setVisibility(8);
            Log.e(ACT_MessagingTakeVideo.logTag, "play record error, file path: " + takeVideoActivity.playbackPath);
        }
    }
}
