/*
 * Opens the topic editor on a right tap of the topic item. It passes the current topic as "text"
 * and starts the editor for a result with request code 911, which the settings activity's result
 * handling must match.
 */
package com.huawei.rcs.modules.messaging;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.widget.XSPInfoItemView;

class EditTopicClickListener implements XSPInfoItemView.OnInfoItemClickEvent
{
    final ACT_MessagingChatSetting setting;

    EditTopicClickListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void onRightClick(View view)
    {
        Intent intent = new Intent(setting, ACT_EditMessagingTopic.class);
        intent.putExtra("text", setting.topic);
        setting.startActivityForResult(intent, 911);
    }
}
