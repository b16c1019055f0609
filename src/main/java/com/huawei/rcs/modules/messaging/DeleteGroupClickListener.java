/*
 * Deletes the group chat: clears its messages, removes its contact entry if one exists, removes
 * the conversation, then opens the main screen and closes settings.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.main.MainLauncher;

class DeleteGroupClickListener
    implements android.view.View.OnClickListener
{
    final ACT_MessagingChatSetting setting;

    DeleteGroupClickListener(ACT_MessagingChatSetting act_messagingchatsetting)
    {
        setting = act_messagingchatsetting;
    }

    public void onClick(View view)
    {
        setting.conversation.removeAllMessage();
        // Only a conversation already saved to contacts is deleted from them, so an unsaved group
        // skips that call.
        if (((GroupConversation) setting.conversation).isSavedToContact())
            ((GroupConversation) setting.conversation).deleteFromContact();
        setting.conversation.remove();
        MainLauncher.launch(setting.mContext);
        setting.finish();
    }
}
