/*
 * Handles touches on the voice button so that holding it records a voice message. A press starts
 * recording unless a call is active; in that case it dispatches command 5 to the button's event
 * listener and consumes the press. Release or cancel stops any recording, releases the wake lock
 * and restores the idle background. Moves go to the button's own handler.
 */
package com.huawei.rcs.modules.messaging.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.util.WakeLockUtil;

class VoiceButtonTouchListener implements View.OnTouchListener {

    final XSWMessagingVoiceButton button;
    
    VoiceButtonTouchListener(XSWMessagingVoiceButton button) {
        this.button = button;
    }
    
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (CallLauncher.hasActiveCall()) {
                // recording is not allowed during a call
                button.eventListener.dispatchCommand(5, 0, 0, null);
                // Returning true consumes the press, so startRecording is skipped for this
                // gesture.
                return true;
            }
            button.startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The isRecording guard means a release after a refused press, or after the ticker
            // already stopped at its limit, neither stops twice nor releases the wake lock again.
            if (button.isRecording)
            {
                button.stopRecording();
                WakeLockUtil.release();
            }
            button.setBackgroundResource(R.drawable.im_ptt_button);                    
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            XSWMessagingVoiceButton.handleTouchMove(button, event);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
