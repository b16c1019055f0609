/*
 * Handles clicks on XSPShowVideo's video frames. A click on the full-size frame forwards a
 * touch-down event. A click on the small frame swaps which video is full-size, unless
 * checkClickFrequent(0) returns true, in which case it only reapplies visibility.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

import com.huawei.rcs.log.LogApi;

class VideoSwapClickListener implements android.view.View.OnClickListener {

    final XSPShowVideo showVideo;

    VideoSwapClickListener(XSPShowVideo xspshowvideo) {
        showVideo = xspshowvideo;
    }

    public void onClick(View v) {
        LogApi.d("  XSPShowVideo::OnClickChangLocalAndRemote",
                " CallSession is not multi video  So  no OnClickListener");
        LogApi.d("---->onClick", "---->is on Click");
        // For the full-size local frame, the forward happens only when picture-in-picture is
        // enabled.
        if (!showVideo.localInFrame && v == showVideo.localFrame) {
            if (showVideo.pipEnabled) {
                showVideo.sendTouchDownEvent();
            }
        } else if (showVideo.localInFrame && v == showVideo.remoteFrame) {
            showVideo.sendTouchDownEvent();
        } else if (showVideo.checkClickFrequent(0)) {
            showVideo.applyVisibilityState(true);
        } else {
            // With local video small, the local frame becomes full-size and code 3 places the
            // remote frame as the small window after 200 ms. The other branch mirrors this with
            // centerParams and code 2 after 100 ms.
            if (showVideo.localInFrame) {
                showVideo.localInFrame = false;
                showVideo.localFrame.removeAllViews();
                showVideo.localFrame.setLayoutParams(showVideo.fullScreenParams);
                // The view is re-added after removeAllViews with its media-overlay Z order
                // cleared, because it now fills the screen.
                showVideo.localVideoView.setZOrderMediaOverlay(false);
                showVideo.localFrame.addView(showVideo.localVideoView);
                showVideo.handler.sendEmptyMessageDelayed(3, 200L);
            } else {
                showVideo.localInFrame = true;
                showVideo.remoteFrame.removeAllViews();
                showVideo.remoteFrame.setLayoutParams(showVideo.centerParams);
                showVideo.remoteVideoView.setZOrderMediaOverlay(false);
                showVideo.remoteFrame.addView(showVideo.remoteVideoView);
                showVideo.handler.sendEmptyMessageDelayed(2, 100L);
            }
            // The switch control is raised last so it stays above the reordered frames.
            showVideo.switchLayoutRef.bringToFront();
        }
    }
}
