/*
 * On camera-start broadcasts, sets the render rotation from the last recorded orientation, then
 * fixes the local preview and the frame layout of XSPShowVideo. The florEvent field is read as a
 * count of these broadcasts and is incremented at the end of each call.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.VideoOrientationHolder;

class CameraStartedReceiver extends BroadcastReceiver {

    final XSPShowVideo showVideo;

    CameraStartedReceiver(XSPShowVideo xspshowvideo) {
        showVideo = xspshowvideo;
    }

    public void onReceive(Context context, Intent intent) {
        LogApi.d("OneUIPageShowVideo",
                (new StringBuilder())
                        .append("cameraStartedReceiver****CallApi.getCamera() = ")
                        .append(CallApi.getCamera())
                        .append("lastOrientation = ")
                        .append(VideoOrientationHolder.getLastOrientation())
                        .toString());
        // The stored orientation times 90 gives the renderer rotation in degrees, so a stored 3
        // becomes 270.
        CallApi.setVideoRenderRotate(90 * VideoOrientationHolder.getLastOrientation());
        showVideo.updateCameraRotation(VideoOrientationHolder.getLastOrientation(), CallApi.getCamera());
        // When florEvent is 1, the local view is only made visible. Any other count refreshes it
        // instead. In both cases the view is brought to the front.
        if (showVideo.localVideoView != null && showVideo.florEvent != 1) {
            LogApi.i("OneUIPageShowVideo", "cameraStartedReceiver -> startCameraTimes != 1");
            showVideo.refreshLocalView();
            showVideo.bringChildToFront(showVideo.localVideoView);
        } else {
            if (showVideo.localVideoView != null && showVideo.florEvent == 1) {
                LogApi.i("OneUIPageShowVideo", "cameraStartedReceiver -> startCameraTimes == 1");
                showVideo.localVideoView.setVisibility(View.VISIBLE);
                showVideo.bringChildToFront(showVideo.localVideoView);
            }
        }
        // Applies only while local video is full-size. Without picture-in-picture, the local frame
        // takes fullScreenParams. With picture-in-picture, the remote frame takes centerParams.
        if (!showVideo.localInFrame && !showVideo.pipEnabled) {
            showVideo.localFrame.setLayoutParams(showVideo.fullScreenParams);
        } else if (!showVideo.localInFrame && showVideo.pipEnabled) {
            showVideo.remoteFrame.setLayoutParams(showVideo.centerParams);
        }
        // The increment comes after the checks, so the checks above see the count from before this
        // broadcast.
        showVideo.florEvent = showVideo.florEvent + 1;
    }
}
