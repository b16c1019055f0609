/*
 * Deletes a group chat from the settings screen in a set order: its messages first, then its saved
 * contact entry if there is one, then the conversation itself. After that the main screen is
 * launched and the settings activity finishes.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.modules.main.MainLauncher;

class DeleteChatClickListener implements View.OnClickListener {
    final ACT_MessagingChatSetting chatSetting;

    DeleteChatClickListener(ACT_MessagingChatSetting chatSetting) {
        this.chatSetting = chatSetting;
    }

    @Override
    public void onClick(View view) {
        this.chatSetting.conversation.removeAllMessage();
        // conversation must be a GroupConversation here, or the cast throws.
        if (((GroupConversation) this.chatSetting.conversation).isSavedToContact()) {
            ((GroupConversation) this.chatSetting.conversation).deleteFromContact();
        }
        this.chatSetting.conversation.remove();
        MainLauncher.launch(this.chatSetting.mContext);
        this.chatSetting.finish();
    }
}
