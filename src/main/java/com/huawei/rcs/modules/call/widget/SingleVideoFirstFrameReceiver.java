/*
 * When the first video frame arrives for an XSPSingleVideo, sets the renderer rotation from the
 * last recorded orientation and then shows the video.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.VideoOrientationHolder;

class SingleVideoFirstFrameReceiver extends BroadcastReceiver {

    final XSPSingleVideo singleVideo;

    SingleVideoFirstFrameReceiver(XSPSingleVideo xspsinglevideo) {
        singleVideo = xspsinglevideo;
    }

    public void onReceive(Context context, Intent intent) {
        LogApi.d(singleVideo.className, "callVideoFirstFrameArrivedReceiver()");
        LogApi.d("Biz_OrientationSensorForVideo",
                (new StringBuilder()).append("callVideoFirstFrameArrivedReceiver lastOrientation = ")
                        .append(VideoOrientationHolder.getLastOrientation())
                        .toString());
        // The rotation is set before showVideo is called. The stored orientation times 90 gives
        // degrees, so a stored 2 becomes 180.
        CallApi.setVideoRenderRotate(90 * VideoOrientationHolder.getLastOrientation());
        singleVideo.showVideo();
    }
}
