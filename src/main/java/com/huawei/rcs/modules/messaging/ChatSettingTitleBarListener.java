/*
 * Title bar handling for chat settings: a left tap goes back to the chat through the activity's
 * returnToChat, while right and title taps do nothing.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class ChatSettingTitleBarListener implements TitleBarClickListener
{
    final ACT_MessagingChatSetting setting;

    ChatSettingTitleBarListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void onLeftClick(View view)
    {
        setting.returnToChat();
    }

    public void onRightClick(View view)
    {
    }

    public void onTitleClick(View view)
    {
    }
}
