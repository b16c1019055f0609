/*
 * Click handler that plays back the recorded video on the recording screen. It clears
 * recordingStopped and stores the file path as the playback path. It then swaps the preview image
 * and play button for the playback surface and calls playRecording.
 */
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

    public void onClick(View view) {
        takeVideoActivity.recordingStopped = false;
        takeVideoActivity.timeText.setVisibility(View.VISIBLE);
        takeVideoActivity.timerFlagImage.setVisibility(View.VISIBLE);
        takeVideoActivity.timerLayout.setVisibility(View.GONE);
        // The path is stored before playing, so the error log below can name the file that failed.
        takeVideoActivity.playbackPath = takeVideoActivity.videoFile.getAbsolutePath();
        try {
            takeVideoActivity.previewImage.setVisibility(View.GONE);
            takeVideoActivity.playButton.setVisibility(View.GONE);
            takeVideoActivity.timerLayout.setVisibility(View.GONE);
            takeVideoActivity.playbackSurface.setVisibility(View.VISIBLE);
            takeVideoActivity.playRecording();
        } catch (IOException e) {
            takeVideoActivity.previewImage.setVisibility(View.VISIBLE);
            takeVideoActivity.playbackSurface.setVisibility(View.GONE);
            Log.e(ACT_MessagingTakeVideo.logTag, "play record error, file path: " + takeVideoActivity.playbackPath);
        }
    }
}
