/*
 * Click handler that dismisses the player's dialog, clears the recorded-video flag on
 * ACT_MessagingTakeVideo, and then closes the player screen.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class VideoConfirmClickListener implements android.view.View.OnClickListener {
    final ACT_MessagingShowVideo showVideoActivity;

    VideoConfirmClickListener(ACT_MessagingShowVideo act_messagingshowvideo) {
        showVideoActivity = act_messagingshowvideo;
    }

    @Override
    public void onClick(View view) {
        showVideoActivity.dialog.dismiss();
        ACT_MessagingTakeVideo.setVideoRecorded(false);
        showVideoActivity.finish();
    }
}
