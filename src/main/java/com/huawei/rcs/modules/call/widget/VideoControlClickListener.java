/*
 * Click handler that asks XSPShowVideo to switch cameras.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

class VideoControlClickListener implements android.view.View.OnClickListener {

    final XSPShowVideo showVideo;

    VideoControlClickListener(XSPShowVideo xspshowvideo) {
        showVideo = xspshowvideo;
    }

    public void onClick(View view) {
        showVideo.switchCamera();
    }
}
