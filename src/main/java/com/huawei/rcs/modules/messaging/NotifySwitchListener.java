/*
 * Stores the new-message notification switch for this conversation as a boolean in the
 * "key_message_notify" preference store, after logging and tracking the change.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.ActivityTracker;
import com.huawei.xs.widget.base.util.PreferenceStore;

class NotifySwitchListener implements XSWSwitcherButton.OnSwitcherStatusChaged
{
    final ACT_MessagingChatSetting setting;

    NotifySwitchListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void switcherStatusChaged(boolean flag)
    {
        LogApi.d(setting.tag, "setOnSwitcherStatusChaged");
        ActivityTracker.trackEvent(setting, "IM_ChatSetting", "NewMessageNotification");
        // The value is keyed by the conversation's conversationKey, so each conversation keeps its
        // own setting.
        PreferenceStore.getInstance(setting.mContext, "key_message_notify").putBoolean(setting.conversationKey, flag);
    }
}
