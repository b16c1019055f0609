package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.modules.call.biz.CallBiz;
import com.huawei.rcs.modules.call.biz.CallRequest;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.xs.widget.base.util.ActivityTracker;

/**
 * Audio call menu function for chat interface
 */
public class MenuFuncAudioCall implements View.OnClickListener {
    private final Context context;

    public MenuFuncAudioCall(Context ctx) {
        this.context = ctx;
    }

    private void placeCall(String number) {
        // 101 is the audio call type
        CallRequest callParam = new CallRequest(number, 101);
        CallBiz.startCall(context, callParam);
    }

    @Override
    public void onClick(View v) {
        // A call already in progress blocks a new one: only the in-call tips are shown, and
        // nothing is tracked.
        if (CallBiz.isInCall()) {
            CallBiz.showInCallTips(context);
            return;
        }
        ActivityTracker.trackEvent(context, "Call_CreateAudio", "IM_Attachment");
        ((ACT_MessagingBase) context).prepareForCall();
        placeCall(((ACT_MessagingBase) context).phoneNumber);
    }
}
