package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

/**
 * Broadcast receiver that only writes a debug log line when a video-arrived broadcast comes in; it
 * reads no extras and changes no view state.
 */
class VideoArrivedReceiver extends BroadcastReceiver {
    final XSPShowVideo showVideo;

    VideoArrivedReceiver(XSPShowVideo outer) {
        showVideo = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogApi.d("OneUIPageShowVideo", "###  xspshowvideo     onVideoArrived(); ");
    }
}
