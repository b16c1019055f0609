/*
 * Shows the chat settings activity's action dialog each time the view this listener is attached to
 * is clicked.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class ActionClickListener
    implements android.view.View.OnClickListener
{
    final ACT_MessagingChatSetting setting;

    ActionClickListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void onClick(View view)
    {
        setting.actionDialog.show();
    }
}
