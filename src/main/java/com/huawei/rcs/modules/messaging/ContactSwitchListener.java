/*
 * Adds the group conversation to contacts or removes it as the switch changes, logging a tracking
 * event, then refreshes the settings screen.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.util.ActivityTracker;

class ContactSwitchListener implements XSWSwitcherButton.OnSwitcherStatusChaged
{
    final ACT_MessagingChatSetting setting;

    ContactSwitchListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void switcherStatusChaged(boolean flag)
    {
        ActivityTracker.trackEvent(setting, "IM_ChatSetting", "AddToContact");
        // The conversation must be a GroupConversation, or this cast throws ClassCastException;
        // true saves it to contacts and false deletes it.
        if (flag)
            ((GroupConversation) setting.conversation).saveToContact();
        else
            ((GroupConversation) setting.conversation).deleteFromContact();
        setting.refreshSettings();
    }
}
