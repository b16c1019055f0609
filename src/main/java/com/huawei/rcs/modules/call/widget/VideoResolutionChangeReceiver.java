/*
 * Handles encode-resolution change broadcasts. It rebuilds XSPShowVideo's full-screen params using
 * the display width and a height scaled from the video size. The new params go to the local frame
 * when that frame is full-size, and the local view is refreshed if the camera restarted.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class VideoResolutionChangeReceiver extends BroadcastReceiver
{
    final XSPShowVideo showVideo;

    VideoResolutionChangeReceiver(XSPShowVideo xspshowvideo)
    {
        showVideo = xspshowvideo;
    }

    public void onReceive(Context context, Intent intent)
    {
        Integer video = Integer.valueOf(intent.getIntExtra("video_type", -1));
        Integer height = Integer.valueOf(intent.getIntExtra("video_height", 0));
        Integer width = Integer.valueOf(intent.getIntExtra("video_width", 0));
        boolean restartcamera = intent.getBooleanExtra("video_restartcamera", false);
        LogApi.d("OneUIPageShowVideo", (new StringBuilder()).append("OneUIPageShowVideo::encodeResolutionChange").append(video).append("  height:").append(height).append("  width:").append(width).append("   camera:").append(
                restartcamera).toString());
        int displayWidth = showVideo.display.getWidth();
        // The height is the display width scaled by the video's width over its height, so a 640 by
        // 480 video on a 1080-wide display gives 640*1080/480 = 1440.
        int displayHeight = (width.intValue() * displayWidth) / height.intValue();
        showVideo.fullScreenParams = new android.widget.RelativeLayout.LayoutParams(new android.view.ViewGroup.MarginLayoutParams(displayWidth,
                displayHeight));
        // Rule 15 is RelativeLayout.CENTER_VERTICAL, which centers the frame vertically.
        showVideo.fullScreenParams.addRule(15);
        // Only the local frame is resized, and only while it is full-size. The new params are
        // still stored for later swaps.
        if (!showVideo.localInFrame)
        {
            showVideo.localFrame.setLayoutParams(showVideo.fullScreenParams);
        }
        if (restartcamera)
        {
            showVideo.refreshLocalView();
        }

    }
}
