/*
 * Reacts to a broadcast that the video encode resolution changed. It resizes the layout params
 * used for the local frame, keeping the frame as wide as the display. It applies them at once only
 * while the local frame is not the big one, and refreshes the local view when the broadcast asks
 * for a camera restart.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.huawei.rcs.log.LogApi;

class EncodeResolutionReceiver extends BroadcastReceiver {
    final XSPShowVideo showVideo;

    EncodeResolutionReceiver(XSPShowVideo outer) {
        showVideo = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int videoType = intent.getIntExtra("video_type", -1);
        int videoHeight = intent.getIntExtra("video_height", 0);
        int videoWidth = intent.getIntExtra("video_width", 0);
        boolean restartCamera = intent.getBooleanExtra("video_restartcamera", false);
        LogApi.d("OneUIPageShowVideo",
            "OneUIPageShowVideo::encodeResolutionChange" + videoType + "  height:" + videoHeight
                + "  width:" + videoWidth + "   camera:" + restartCamera);

        // pendingState holds the frame width, which is always the full display width.
        showVideo.pendingState = showVideo.display.getWidth();
        // lastState holds the frame height: the display width scaled by video width over video
        // height, in integer math. With a 1080 px display and a 640x480 video this gives
        // 1080*640/480 = 1440.
        showVideo.lastState = (showVideo.pendingState * videoWidth) / videoHeight;

        showVideo.centerVerticalParams =
            new RelativeLayout.LayoutParams(new ViewGroup.MarginLayoutParams(showVideo.pendingState,
                showVideo.lastState));
        showVideo.centerVerticalParams.addRule(RelativeLayout.CENTER_VERTICAL);

        // When the local frame is big, only the stored params change. The click listener applies
        // them later when it shrinks the local frame.
        if (!showVideo.localIsBig) {
            showVideo.localFrame.setLayoutParams(showVideo.centerVerticalParams);
        }
        if (restartCamera) {
            showVideo.refreshLocalView();
        }
    }
}
