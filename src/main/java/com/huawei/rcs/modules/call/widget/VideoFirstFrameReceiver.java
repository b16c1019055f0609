/*
 * On the first arriving video frame, sets the rotation from the last orientation, enables
 * picture-in-picture and notifies XSPShowVideo that video is ready. If no layout position has been
 * set yet, it also schedules the layout handler's initial steps.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.VideoOrientationHolder;

class VideoFirstFrameReceiver extends BroadcastReceiver {

    final XSPShowVideo showVideo;

    VideoFirstFrameReceiver(XSPShowVideo xspshowvideo) {
        showVideo = xspshowvideo;
    }

    public void onReceive(Context context, Intent intent) {
        LogApi.d("OneUIPageShowVideo", "callVideoFirstFrameArrivedReceiver()");
        LogApi.d("Biz_OrientationSensorForVideo",
                "callVideoFirstFrameArrivedReceiver lastOrientation = "
                        + VideoOrientationHolder.getLastOrientation());
        CallApi.setVideoRenderRotate(90 * VideoOrientationHolder.getLastOrientation());
        showVideo.updateCameraRotation(VideoOrientationHolder.getLastOrientation(), CallApi.getCamera());
        showVideo.pipEnabled = true;
        showVideo.onVideoReady();
        // The handler and drag listener only assign layoutType values 1 to 8, so 0 means no
        // placement yet. Message 0 at 500 ms hides the local frame. Message 1 at 600 ms then turns
        // it into the small window, so the hide always runs first.
        if (showVideo.layoutType == 0) {
            showVideo.handler.sendEmptyMessageDelayed(0, 500L);
            showVideo.handler.sendEmptyMessageDelayed(1, 600L);
        }
    }
}
