/*
 * Message handler for the video call activity that maps message codes to actions. Code 0 handles
 * an add-video timeout, 1 applies the pending rotation, 2 dismisses the network warning, 101
 * toggles the video overlay, and 123456 finishes the screen.
 */
package com.huawei.rcs.modules.call;

import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.manager.CallManager;

class CallVideoCallHandler extends Handler {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallHandler(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // add-video request timed out
                if (msg.arg1 == 1010101) {
                    // Only arg1 1010101 acts here. With no current session the screen finishes; a
                    // session whose type is not 1 has its add-video rejected and switches to an
                    // audio call.
                    CallSession call = CallManager.getCurrentSession();
                    if (call == null) {
                        this.videoCallActivity.finish();
                        break;
                    } else if (call.getType() != 1) {
                        LogApi.d("ACT_CallVideoCall", "mHandler:  reject because of request time out");
                        call.rejectAddVideo();
                        this.videoCallActivity.startAudioCall();
                        break;
                    }
                }
                // This return skips super.handleMessage; it is reached when arg1 differs or the
                // session type is 1.
                return;
            case 1:
                // pendingState holds the latest rotation stored by the rotate listener.
                this.videoCallActivity.rotateVideo(this.videoCallActivity.pendingState);
                break;
            case 2:
                this.videoCallActivity.dismissNetworkWarning();
                break;
            case 101:
                this.videoCallActivity.toggleVideoOverlay();
                break;
            case 123456:
                // The screen finishes only when arg1 also equals 123456.
                if (msg.what == msg.arg1) {
                    this.videoCallActivity.finish();
                    break;
                }
                break;
        }
        super.handleMessage(msg);
    }
}
