package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.ViewUtil;

class TakeVideoRetakeClickListener implements View.OnClickListener {
    final ACT_MessagingTakeVideo takeVideoActivity;

    TakeVideoRetakeClickListener(ACT_MessagingTakeVideo act_messagingtakevideo) {
        takeVideoActivity = act_messagingtakevideo;
    }

    /**
     * Puts the screen back into recording mode, with only the start button and timer shown.
     */
    public void onClick(View view) {
        takeVideoActivity.alertDialog.dismiss();
        takeVideoActivity.timeText.setVisibility(0);
        takeVideoActivity.timerFlagImage.setVisibility(0);
        takeVideoActivity.timerLayout.setVisibility(0);
        ViewUtil.setVisibility(takeVideoActivity.previewImage, 8);
        takeVideoActivity.previewImage.setVisibility(8);
        takeVideoActivity.rerecordButton.setVisibility(8);
        takeVideoActivity.playButton.setVisibility(8);
        takeVideoActivity.startButton.setVisibility(0);
        takeVideoActivity.sendButton.setVisibility(8);
        // The old player is released and nulled before playback is reset and a new recording
        // starts, so the old player is never reused.
        if (takeVideoActivity.player != null) {
            takeVideoActivity.player.release();
            takeVideoActivity.player = null;
        }
        takeVideoActivity.resetPlayback();
        takeVideoActivity.startRecording();
    }
}
