/*
 * Reacts to the first video frame arriving. It rotates rendering and the camera to the last known
 * orientation, enables click handling on the small local frame and tells the video page that video
 * arrived. On the first layout it schedules the switch from full-screen local video to a small
 * local window.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallOrientation;

class FirstFrameArrivedReceiver extends BroadcastReceiver {
    final XSPShowVideo showVideo;

    FirstFrameArrivedReceiver(XSPShowVideo outer) {
        showVideo = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("OneUIPageShowVideo", "callVideoFirstFrameArrivedReceiver()");
        LogApi.d("Biz_OrientationSensorForVideo",
            "callVideoFirstFrameArrivedReceiver lastOrientation = "
                + CallOrientation.getLastOrientation());
        // The last orientation is a quarter-turn count, so it is multiplied by 90 to get degrees;
        // for example, 1 gives 90.
        CallApi.setVideoRenderRotate(CallOrientation.getLastOrientation() * 90);
        showVideo.adjustCameraRotation(CallOrientation.getLastOrientation(),
            CallApi.getCamera());
        showVideo.frameBackgroundEnabled = true;
        showVideo.notifyVideoArrived();

        // Only while the layout state is still 0: message 0 after 500 ms hides the local frame and
        // refreshes the remote view, then message 1 at 600 ms shows the local frame again as a
        // small window.
        if (showVideo.layoutState == 0) {
            showVideo.uiHandler.sendEmptyMessageDelayed(0, 500);
            showVideo.uiHandler.sendEmptyMessageDelayed(1, 600);
        }
        showVideo.setLocalSmallOrBig(0);
    }
}
