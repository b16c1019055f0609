/*
 * Click handler that dismisses the video player's dialog and keeps the screen open, unlike
 * VideoConfirmClickListener, which also finishes it.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class VideoCloseClickListener implements android.view.View.OnClickListener {
    final ACT_MessagingShowVideo showVideoActivity;

    VideoCloseClickListener(ACT_MessagingShowVideo act_messagingshowvideo) {
        showVideoActivity = act_messagingshowvideo;
    }

    @Override
    public void onClick(View view) {
        showVideoActivity.dialog.dismiss();
    }
}
