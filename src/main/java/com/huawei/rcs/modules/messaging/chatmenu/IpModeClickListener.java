/*
 * Switches IP mode off for the current chat when clicked, then clears the activity's flag, hides
 * the owner's tips and refreshes the input state.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.xs.widget.base.util.PreferenceStore;

class IpModeClickListener implements View.OnClickListener
{
    final MenuFuncIpMessage owner;

    IpModeClickListener(MenuFuncIpMessage alias)
    {
        this.owner = alias;
    }

    @Override
    public void onClick(View v)
    {
        // The key joins is_ip_mode with the conversation number, so each peer keeps its own
        // setting.
        PreferenceStore.getInstance(this.owner.context, "com.huawei.rcs.common.APP_RCS").putBoolean("is_ip_mode" + ((ACT_MessagingChat)this.owner.context).conversation.getNumber(), false);
        ((ACT_MessagingChat)this.owner.context).ipMode = false;
        this.owner.hideTips();
        ((ACT_MessagingChat)this.owner.context).updateInputState(true);
    }
}
