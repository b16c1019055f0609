package com.huawei.rcs.modules.call.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.huawei.jialeshi.R;

/**
 * Runs the video page's delayed layout steps by message code. Code 0 hides the local frame during
 * startup. Code 1 brings it back as a small draggable window and wires the touch and click
 * listeners on both frames. Codes 2 and 3 finish a swap by making the local or the remote frame
 * the small overlay. The click and first-frame receivers send these messages with short delays, so
 * frames are only restyled after earlier layout changes are done.
 */
class ShowVideoHandler extends Handler {
    final XSPShowVideo showVideo;

    ShowVideoHandler(XSPShowVideo outer) {
        showVideo = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Each view is null-checked here, since this step can run before the video views
                // are attached.
                if (showVideo.remoteVideoView != null) {
                    showVideo.refreshRemoteView();
                }

                if (showVideo.localFrame != null) {
                    showVideo.localFrame.setVisibility(View.GONE);
                    showVideo.localFrame.setBackgroundColor(0);
                }
                if (showVideo.localVideoView != null) {
                    showVideo.localVideoView.setVisibility(View.GONE);
                }
                break;
            case 1:
                // localIsBig is set before the checks below, so the frameReady branch always takes
                // its first case unless remoteIsBig is also true.
                showVideo.localIsBig = true;
                if (showVideo.localFrame != null) {
                    // Layout state 1 is used while local video is visible and state 5 while it is
                    // not; the touch listener uses the same split, with 1 to 4 and 5 to 8 for the
                    // four corners.
                    if (showVideo.localVisible) {
                        showVideo.applyLayoutState(showVideo.localFrame, 1);
                        showVideo.localFrame.setBackgroundColor(0);
                        showVideo.layoutState = 1;
                    } else {
                        showVideo.applyLayoutState(showVideo.localFrame, 5);
                        showVideo.localFrame.setBackgroundColor(0);
                        showVideo.layoutState = 5;
                    }
                    showVideo.localFrame.setVisibility(View.VISIBLE);
                    // The listeners are wired here, not earlier, so drags and clicks only take
                    // effect once the small window is set up.
                    showVideo.localFrame.setOnTouchListener(showVideo.touchListener);
                    showVideo.localFrame.setOnClickListener(showVideo.clickListener);
                    // A 1 px padding keeps the frame background drawable visible as a border
                    // around the small window.
                    showVideo.localFrame.setPadding(1, 1, 1, 1);
                    showVideo.localFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                }
                if (showVideo.remoteFrame != null) {
                    showVideo.remoteFrame.setOnTouchListener(showVideo.touchListener);
                    showVideo.remoteFrame.setOnClickListener(showVideo.clickListener);
                }
                if (showVideo.localVideoView != null) {
                    showVideo.refreshLocalView();
                }
                if (showVideo.frameReady) {
                    if (showVideo.localIsBig && !showVideo.remoteIsBig) {
                        showVideo.localFrame.setLayoutParams(showVideo.bigLocalParams);
                    } else if (!showVideo.localIsBig && showVideo.remoteIsBig) {
                        showVideo.remoteFrame.setLayoutParams(showVideo.localPlaceholderParams);
                    }
                }
                break;
            // Case 2 ends a swap where the remote frame became big. The local frame takes the
            // current corner and is drawn above the remote surface.
            case 2:
                showVideo.applyLayoutState(showVideo.localFrame, showVideo.layoutState);
                // Case 2 does no null checks; it relies on both frames and views existing once a
                // swap has happened, and case 3 relies on the same.
                showVideo.localVideoView.setZOrderMediaOverlay(true);
                showVideo.localFrame.bringToFront();
                showVideo.remoteFrame.setBackgroundColor(0);
                showVideo.localFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                break;
            // Case 3 mirrors case 2 after the local frame became big, with the remote frame as the
            // small overlay.
            case 3:
                showVideo.applyLayoutState(showVideo.remoteFrame, showVideo.layoutState);
                showVideo.remoteVideoView.setZOrderMediaOverlay(true);
                showVideo.remoteFrame.bringToFront();
                showVideo.localFrame.setBackgroundColor(0);
                showVideo.remoteFrame.setBackgroundResource(R.drawable.video_small_screen_frame_bg);
                break;
        }
    }
}
