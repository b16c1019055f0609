/*
 * Handles the add-to-contact switch in chat settings: it reports the click, saves or removes the
 * group conversation from contacts, and redraws the settings screen.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.XSWSwitcherButton.OnSwitcherStatusChaged;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.widget.base.util.AnalysisReporter;

class AddToContactSwitcherListener implements OnSwitcherStatusChaged {
    final ACT_MessagingChatSetting setting;

    AddToContactSwitcherListener(ACT_MessagingChatSetting setting) {
        this.setting = setting;
    }

    @Override
    public void switcherStatusChaged(boolean bOpen) {
        AnalysisReporter.reportClickCount1(setting, "IM_ChatSetting", "AddToContact");
        // The cast requires setting.conversation to be a GroupConversation; any other type throws
        // ClassCastException.
        if (bOpen) {
            ((GroupConversation) setting.conversation).saveToContact();
        } else {
            ((GroupConversation) setting.conversation).deleteFromContact();
        }

        setting.refreshViews();
    }
}
