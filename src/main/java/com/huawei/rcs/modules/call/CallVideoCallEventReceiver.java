/*
 * Intent listener for the video call screen. It first handles two actions and then, separately,
 * the network-warning extras. A touch-down cancels pending message 101 and toggles the video
 * overlay. The terminate button of the outgoing multi-call menu closes the current meeting and
 * shows a closing status, or finishes the activity when no meeting exists.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.xs.widget.base.frame.IntentTouchListener;

class CallVideoCallEventReceiver implements IntentTouchListener {
    private final ACT_CallVideoCall videoCallActivity;

    CallVideoCallEventReceiver(ACT_CallVideoCall call) {
        this.videoCallActivity = call;
    }

    @Override
    public void onIntentEvent(Intent intent) {
        String action = intent.getAction();
        if ("com.huawei.rcs.modules.call.biz.BIZ_Call.EVENT_TOUCH_DOWN".equals(action)) {
            this.videoCallActivity.messageHandler.removeMessages(101);
            this.videoCallActivity.toggleVideoOverlay();
        } else if ("com.huawei.rcs.modules.call.FRA_CallOutgoingMultiVideoCallMenu.EVENT_TERM_BUTTON_CLICKED".equals(action)) {
            if (this.videoCallActivity.currentMeeting == null) {
                this.videoCallActivity.finish();
                // Returning here skips the network-warning checks below.
                return;
            }
            this.videoCallActivity.currentMeeting.close();
            // The status text is shown only when the top info fragment exists.
            if (this.videoCallActivity.topInfoFragment != null) {
                this.videoCallActivity.topInfoFragment.showStatus(this.videoCallActivity.getString(R.string.str_meeting_closing));
            }
        }
        if (intent.getBooleanExtra("is_video_arrvied", false)) {
            this.videoCallActivity.emptyAction();
        } else if (intent.getBooleanExtra("is_click_too_frequent", false)) {
            this.videoCallActivity.messageHandler.removeMessages(2);
            this.videoCallActivity.showNetworkWarning();
            this.videoCallActivity.messageHandler.sendEmptyMessageDelayed(2, 1500);
        } else if (intent.getBooleanExtra("is_click_too_frequent", false) || !this.videoCallActivity.networkWarningShowing) {
        } else {
            this.videoCallActivity.messageHandler.removeMessages(2);
            this.videoCallActivity.dismissNetworkWarning();
        }
    }
}
