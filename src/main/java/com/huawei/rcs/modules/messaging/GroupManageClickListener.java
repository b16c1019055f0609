/*
 * On click, returns to the chat only when the settings screen was entered with the entrance
 * "ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT"; with any other entrance the click has no effect.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class GroupManageClickListener
    implements android.view.View.OnClickListener
{
    final ACT_MessagingChatSetting setting;

    GroupManageClickListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void onClick(View view)
    {
        if ("ENTER_CHAT_FROM_GROUP_CHAT_MANAGEMENT".equals(setting.entrance))
        {
            setting.returnToChat();
            return;
        }
    }
}
