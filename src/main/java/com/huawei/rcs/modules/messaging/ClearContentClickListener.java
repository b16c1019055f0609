/*
 * Clears every message of the settings activity's conversation when clicked, logs a tracking event
 * and closes the activity's dialog.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.ActivityTracker;

class ClearContentClickListener
    implements android.view.View.OnClickListener
{
    final ACT_MessagingChatSetting setting;

    ClearContentClickListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void onClick(View view)
    {
        ActivityTracker.trackEvent(setting, "IM_ChatSetting", "ClearChatContent");
        // Records on the activity that this conversation's messages were cleared.
        setting.messagesCleared = true;
        setting.conversation.removeAllMessage();
        setting.dialog.dismiss();
    }
}
