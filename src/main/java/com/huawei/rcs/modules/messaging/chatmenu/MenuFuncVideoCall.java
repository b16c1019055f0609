/*
 * Starts a video call to the chat's peer from the attachment menu, or shows the calling dialog
 * when a call is already active. On the call path it counts the click, hides the menu and launches
 * a CallEntity built from the peer number.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessagingBase;
import com.huawei.xs.widget.base.util.AnalysisReporter;

public class MenuFuncVideoCall implements View.OnClickListener
{
    private final Context context;

    public MenuFuncVideoCall(Context context)
    {
        this.context = context;
    }

    private void placeVideoCall(String number)
    {
        CallEntity entity = new CallEntity(number, 102);
        CallLauncher.launchCall(context, entity);
    }

    @Override
    public void onClick(View view)
    {
        if (CallLauncher.hasActiveCall())
        {
            CallLauncher.showCallingDialog(context);
        }else{
            AnalysisReporter.reportClickCount1(context, "Call_CreateVideo", "IM_Attachment");
            ACT_MessagingBase activity = (ACT_MessagingBase)context;
            activity.hideAttachMenu();
            // peerNumber is read from the activity at click time, so the call follows the chat
            // currently open.
            placeVideoCall(activity.peerNumber);
        }
    }
}
