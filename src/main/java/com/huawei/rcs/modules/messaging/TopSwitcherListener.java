/*
 * Handles the pin-to-top switch: it reports the click, flips the conversation's top state, and
 * stores the switch position under the conversation id in "key_message_isTop".
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.XSWSwitcherButton.OnSwitcherStatusChaged;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.PreferenceStore;

class TopSwitcherListener implements OnSwitcherStatusChaged {
    final ACT_MessagingChatSetting setting;

    TopSwitcherListener(ACT_MessagingChatSetting setting) {
        this.setting = setting;
    }

    @Override
    public void switcherStatusChaged(boolean bOpen) {
        AnalysisReporter.reportClickCount1(setting, "IM_ChatSetting", "OnTop");

        // toggleTop takes no argument; the stored value is the switch position, not a value read
        // back from the conversation.
        setting.conversation.toggleTop();
        PreferenceStore.getInstance(setting.mContext, "key_message_isTop").putBoolean(setting.conversationId, bOpen);
    }
}
