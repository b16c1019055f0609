/*
 * Click handler that discards the current take and starts over. It dismisses the dialog, shows the
 * timer and start button, and hides the preview, replay, play and send controls. Then it frees the
 * player, resets playback and starts recording.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.ViewUtil;

class TakeVideoRetakeClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoRetakeClickListener(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    public void onClick(View view) {
        takeVideoActivity.alertDialog.dismiss();
        takeVideoActivity.timeText.setVisibility(View.VISIBLE);
        takeVideoActivity.timerFlagImage.setVisibility(View.VISIBLE);
        takeVideoActivity.timerLayout.setVisibility(View.VISIBLE);
        ViewUtil.setVisibility(takeVideoActivity.previewImage, View.GONE);
        takeVideoActivity.previewImage.setVisibility(View.GONE);
        takeVideoActivity.rerecordButton.setVisibility(View.GONE);
        takeVideoActivity.playButton.setVisibility(View.GONE);
        takeVideoActivity.startButton.setVisibility(View.VISIBLE);
        takeVideoActivity.sendButton.setVisibility(View.GONE);
        // The player is released and set to null before recording starts, so no released player
        // stays referenced.
        if (takeVideoActivity.player != null) {
            takeVideoActivity.player.release();
            takeVideoActivity.player = null;
        }
        takeVideoActivity.resetPlayback();
        takeVideoActivity.startRecording();
    }
}
