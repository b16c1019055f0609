/*
 * Confirms clearing a chat from the settings screen: reports the click, sets isChatCleared on the
 * activity, deletes every message of the conversation and closes the confirmation dialog.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

import com.huawei.xs.widget.base.util.AnalysisReporter;

class ClearChatClickListener implements View.OnClickListener {
    final ACT_MessagingChatSetting chatSetting;

    ClearChatClickListener(ACT_MessagingChatSetting chatSetting) {
        this.chatSetting = chatSetting;
    }

    @Override
    public void onClick(View view) {
        AnalysisReporter.reportClickCount1(this.chatSetting, "IM_ChatSetting", "ClearChatContent");
        this.chatSetting.isChatCleared = true;
        this.chatSetting.conversation.removeAllMessage();
        this.chatSetting.clearChatDialog.dismiss();
    }
}
