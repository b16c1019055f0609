/*
 * Handles camera-switch broadcasts by refreshing XSPShowVideo's local preview. When local video
 * sits in the small frame with picture-in-picture on and background mode off, it also reapplies
 * the visibility state with true.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;

class CameraSwitchedReceiver extends BroadcastReceiver {

    final XSPShowVideo showVideo;

    CameraSwitchedReceiver(XSPShowVideo xspshowvideo) {
        showVideo = xspshowvideo;
    }

    public void onReceive(Context context, Intent intent) {
        CallSession callSession = (CallSession) intent.getSerializableExtra("call_session");
        // The session is dereferenced here, so the broadcast must carry a call_session extra.
        LogApi.d("OneUIPageShowVideo",
                (new StringBuilder())
                        .append("ACT_CallTalkingVideo receive cameraSwitched broadcast sessionId: ")
                        .append(callSession.getSessionId())
                        .toString());
        showVideo.refreshLocalView();
        if (showVideo.pipEnabled && showVideo.localInFrame && !showVideo.isBackgroundMode) {
            showVideo.applyVisibilityState(true);
        }
    }
}
