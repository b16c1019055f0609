/*
 * Carries out the delayed layout steps for XSPShowVideo's local and remote frames, keyed by
 * message code. VideoFirstFrameReceiver sends codes 0 and 1 for the initial setup, which hides the
 * local frame and then rebuilds it as the small bordered window. VideoSwapClickListener sends
 * codes 2 and 3 after a swap to place the newly small frame. Each of these queues code 4 or 5 50
 * ms later to restore that frame's border.
 */
package com.huawei.rcs.modules.call.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.jialeshi.R;

class VideoLayoutHandler extends Handler {

    final XSPShowVideo showVideo;

    VideoLayoutHandler(XSPShowVideo xspshowvideo) {
        showVideo = xspshowvideo;
    }

    public void handleMessage(Message msg) {
        // All four frames and views must exist; otherwise the message is dropped.
        if (showVideo.localFrame != null && showVideo.remoteFrame != null
                && showVideo.localVideoView != null && showVideo.remoteVideoView != null) {
            switch (msg.what) {
            case 0:
                showVideo.refreshRemoteView();
                if (showVideo.localFrame != null) {
                    showVideo.localFrame.setVisibility(View.GONE);
                    showVideo.localFrame.setBackgroundColor(Color.TRANSPARENT);
                }
                if (showVideo.localVideoView != null) {
                    showVideo.localVideoView.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Local video now occupies the small window. Layout 1 is the top-left quadrant
                // when isShown is true, and 5 is used otherwise, matching the drag listener's +4
                // offset.
                showVideo.localInFrame = true;
                if (showVideo.isShown) {
                    showVideo.layoutType = 1;
                } else {
                    showVideo.layoutType = 5;
                }
                showVideo.applyLayoutPosition(showVideo.localFrame, showVideo.layoutType);
                showVideo.localFrame.setVisibility(View.VISIBLE);
                // Both frames get the drag and click listeners, and those listeners tell the
                // frames apart by localInFrame.
                showVideo.localFrame.setOnTouchListener(showVideo.touchListener);
                showVideo.localFrame.setOnClickListener(showVideo.clickListener);
                // The 1-pixel padding lets the frame background show around the video as a border.
                showVideo.localFrame.setPadding(1, 1, 1, 1);
                showVideo.localFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                showVideo.remoteFrame.setOnTouchListener(showVideo.touchListener);
                showVideo.remoteFrame.setOnClickListener(showVideo.clickListener);
                showVideo.refreshLocalView();
                // In background mode the small local frame is given offscreenParams.
                if (showVideo.isBackgroundMode) {
                    if (showVideo.localInFrame)
                        showVideo.localFrame.setLayoutParams(showVideo.offscreenParams);
                    else
                        showVideo.remoteFrame.setLayoutParams(showVideo.hiddenParams);
                }
                break;
            case 2:
                // The view is hidden while its frame is moved and raised, then shown again.
                showVideo.localVideoView.setVisibility(View.GONE);
                showVideo.applyLayoutPosition(showVideo.localFrame, showVideo.layoutType);
                showVideo.localFrame.bringToFront();
                showVideo.localVideoView.setVisibility(View.VISIBLE);
                // The border is restored after 50 ms by code 4.
                sendEmptyMessageDelayed(4, 50L);
                break;

            case 3:
                showVideo.remoteVideoView.setVisibility(View.GONE);
                showVideo.applyLayoutPosition(showVideo.remoteFrame, showVideo.layoutType);
                showVideo.remoteFrame.bringToFront();
                showVideo.remoteVideoView.setVisibility(View.VISIBLE);
                // The border is restored after 50 ms by code 5.
                sendEmptyMessageDelayed(5, 50L);
                break;
            // Codes 4 and 5 reapply the 1-pixel padding and the small-window background.
            case 4:
                showVideo.localFrame.setPadding(1, 1, 1, 1);
                showVideo.localFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                break;
            case 5:
                showVideo.remoteFrame.setPadding(1, 1, 1, 1);
                showVideo.remoteFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                break;
            }
        }
    }
}
