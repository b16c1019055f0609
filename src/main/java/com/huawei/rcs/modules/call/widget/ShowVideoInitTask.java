package com.huawei.rcs.modules.call.widget;

/**
 * Runnable that attaches the video views only while the remote view is null, so later runs do
 * nothing.
 */
class ShowVideoInitTask implements Runnable {
    final XSPShowVideo showVideo;

    ShowVideoInitTask(XSPShowVideo outer) {
        showVideo = outer;
    }

    @Override
    public void run() {
        if (showVideo.remoteVideoView == null) {
            showVideo.attachVideoViews();
        }
    }
}
