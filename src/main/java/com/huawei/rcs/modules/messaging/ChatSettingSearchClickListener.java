/*
 * Sends a right-side tap on a settings info item to the chat settings activity's message search
 * handler, passing the tapped view along.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView;

class ChatSettingSearchClickListener implements XSPInfoItemView.OnInfoItemClickEvent
{
    final ACT_MessagingChatSetting setting;

    ChatSettingSearchClickListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void onRightClick(View view)
    {
        setting.onClick_messageSearch(view);
    }
}
