/*
 * Handles the pin-to-top switch for a conversation. It logs a tracking event, toggles the
 * conversation's top state and stores the switch value under conversationKey in the
 * "key_message_isTop" preference store.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.XSWSwitcherButton$OnSwitcherStatusChaged;
import com.huawei.xs.widget.base.util.ActivityTracker;
import com.huawei.xs.widget.base.util.PreferenceStore;

class TopSwitchListener implements XSWSwitcherButton$OnSwitcherStatusChaged
{
    final ACT_MessagingChatSetting setting;

    TopSwitchListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void switcherStatusChaged(boolean flag)
    {
        ActivityTracker.trackEvent(setting, "IM_ChatSetting", "OnTop");
        // toggleTop takes no argument, so the switch value reaches only the stored preference.
        setting.conversation.toggleTop();
        PreferenceStore.getInstance(setting.mContext, "key_message_isTop").putBoolean(setting.conversationKey, flag);
    }
}
