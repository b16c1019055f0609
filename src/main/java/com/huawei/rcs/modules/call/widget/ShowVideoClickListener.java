package com.huawei.rcs.modules.call.widget;

import android.view.View;

import com.huawei.rcs.log.LogApi;

/**
 * Click handling for the two video frames. A click on the small frame sends a touch-down event
 * instead of swapping. A click on the big frame swaps which stream fills the screen, unless clicks
 * come too fast.
 */
class ShowVideoClickListener implements View.OnClickListener {
    final XSPShowVideo showVideo;

    ShowVideoClickListener(XSPShowVideo outer) {
        showVideo = outer;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("  XSPShowVideo::OnClickChangLocalAndRemote",
            " CallSession is not multi video  So  no OnClickListener");
        LogApi.d("---->onClick", "---->is on Click");
        // A click on the small local frame counts only once the first frame has arrived and the
        // frame background is enabled; until then it is ignored.
        if (!showVideo.localIsBig && v == showVideo.localFrame) {
            if (showVideo.frameBackgroundEnabled) {
                showVideo.sendTouchDownEvent();
            }
        } else if (!showVideo.remoteIsBig && v == showVideo.remoteFrame) {
            showVideo.sendTouchDownEvent();
        } else if (showVideo.checkClickTooFrequent(0)) {
            showVideo.setFrameState(true);
        } else {
            // Swapping flips both big flags together, so exactly one frame is big. The frame that
            // becomes big is re-added without the media overlay z-order.
            if (showVideo.localIsBig) {
                showVideo.localIsBig = false;
                showVideo.remoteIsBig = true;
                showVideo.localFrame.removeAllViews();
                showVideo.localFrame.setLayoutParams(showVideo.centerVerticalParams);
                showVideo.localVideoView.setZOrderMediaOverlay(false);
                showVideo.localFrame.addView(showVideo.localVideoView);
                // After 100 ms, message 3 places the remote frame at the current corner and raises
                // it as the overlay window; the branch below does the same for the local frame
                // with message 2.
                showVideo.uiHandler.sendEmptyMessageDelayed(3, 100L);
            } else {
                showVideo.localIsBig = true;
                showVideo.remoteIsBig = false;
                showVideo.remoteFrame.removeAllViews();
                showVideo.remoteFrame.setLayoutParams(showVideo.fullCenterParams);
                showVideo.remoteVideoView.setZOrderMediaOverlay(false);
                showVideo.remoteFrame.addView(showVideo.remoteVideoView);
                showVideo.uiHandler.sendEmptyMessageDelayed(2, 100L);
            }
            // The camera switch control is raised last, so the swapped frames do not cover it.
            showVideo.cameraSwitchContainer.bringToFront();
        }
    }
}
