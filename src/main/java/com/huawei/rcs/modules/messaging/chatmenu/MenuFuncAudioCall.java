/*
 * Opens an audio call to the chat peer when the menu item is clicked. If a call is already running
 * it only shows the calling dialog and places nothing. Otherwise it records the click, lets the
 * host chat activity prepare, and launches the call to the host's peerNumber.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.xs.widget.base.util.AnalysisReporter;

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
        CallEntity callParam = new CallEntity(number, 101);
        CallLauncher.launchCall(context, callParam);
    }

    @Override
    public void onClick(View v) {
        // This check comes first, so a click during an active call is not counted as a new audio
        // call and prepareForCall is never reached.
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
            return;
        }
        AnalysisReporter.reportClickCount1(context, "Call_CreateAudio", "IM_Attachment");
        ((ACT_MessagingBase) context).prepareForCall();
        // The context must be an ACT_MessagingBase, because both prepareForCall and peerNumber are
        // read from it through a cast.
        placeCall(((ACT_MessagingBase) context).peerNumber);
    }
}
