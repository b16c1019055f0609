package com.huawei.rcs.modules.call.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.jialeshi.R;

/**
 * Runs delayed layout steps for the video view. Every message is dropped unless both frames and
 * both video views exist.
 */
class VideoLayoutHandler extends Handler {

    final XSPShowVideo showVideo;

    VideoLayoutHandler(XSPShowVideo xspshowvideo) {
        showVideo = xspshowvideo;
    }

    public void handleMessage(Message msg) {
        if (showVideo.pipFrame != null && showVideo.remoteFrame != null
                && showVideo.localVideoView != null && showVideo.surfaceView != null) {
            switch (msg.what) {
            // The remote view is rebuilt and the small frame is hidden with a transparent
            // background until message 1 places it.
            case 0:
                showVideo.refreshRemoteView();
                if (showVideo.pipFrame != null) {
                    showVideo.pipFrame.setVisibility(View.GONE);
                    showVideo.pipFrame.setBackgroundColor(0);
                }
                if (showVideo.localVideoView != null) {
                    showVideo.localVideoView.setVisibility(View.GONE);
                }
                break;
            // Local video moves into the small frame. Layout types 5 to 8 replace 1 to 4 when
            // isShown is false.
            case 1:
                showVideo.localInFrame = true;
                if (showVideo.isShown) {
                    showVideo.layoutType = 1;
                } else {
                    showVideo.layoutType = 5;
                }
                showVideo.applyLayoutPosition(showVideo.pipFrame, showVideo.layoutType);
                showVideo.pipFrame.setVisibility(View.VISIBLE);
                showVideo.pipFrame.setOnTouchListener(showVideo.touchListener);
                showVideo.pipFrame.setOnClickListener(showVideo.clickListener);
                showVideo.pipFrame.setPadding(1, 1, 1, 1);
                showVideo.pipFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                showVideo.remoteFrame.setOnTouchListener(showVideo.touchListener);
                showVideo.remoteFrame.setOnClickListener(showVideo.clickListener);
                showVideo.refreshLocalView();
                // In background mode, the frame is moved to its offscreen params right after being
                // placed.
                if (showVideo.isBackgroundMode) {
                    if (showVideo.localInFrame)
                        showVideo.pipFrame.setLayoutParams(showVideo.offscreenParams);
                    else
                        showVideo.remoteFrame.setLayoutParams(showVideo.hiddenParams);
                }
                break;
            // The video view is hidden while its frame moves and comes to the front, then shown
            // again. The border follows 50 ms later through message 4.
            case 2:
                showVideo.localVideoView.setVisibility(View.GONE);
                showVideo.applyLayoutPosition(showVideo.pipFrame, showVideo.layoutType);
                showVideo.pipFrame.bringToFront();
                showVideo.localVideoView.setVisibility(View.VISIBLE);
                sendEmptyMessageDelayed(4, 50L);
                break;

            case 3:
                showVideo.surfaceView.setVisibility(View.GONE);
                showVideo.applyLayoutPosition(showVideo.remoteFrame, showVideo.layoutType);
                showVideo.remoteFrame.bringToFront();
                showVideo.surfaceView.setVisibility(View.VISIBLE);
                sendEmptyMessageDelayed(5, 50L);
                break;
            // The border is a 1 pixel padding showing the frame background.
            case 4:
                showVideo.pipFrame.setPadding(1, 1, 1, 1);
                showVideo.pipFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                break;
            case 5:
                showVideo.remoteFrame.setPadding(1, 1, 1, 1);
                showVideo.remoteFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                break;
            }
        }
    }
}
