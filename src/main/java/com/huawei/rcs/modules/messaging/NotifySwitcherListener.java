/*
 * Stores the new-message notification switch for one conversation: it reports the click, then
 * writes the switch state under the conversation id in the "key_message_notify" preference store.
 */
package com.huawei.rcs.modules.messaging;

import com.huawei.rcs.common.widget.XSWSwitcherButton.OnSwitcherStatusChaged;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.AnalysisReporter;
import com.huawei.xs.widget.base.util.PreferenceStore;

class NotifySwitcherListener implements OnSwitcherStatusChaged {
    final ACT_MessagingChatSetting setting;

    NotifySwitcherListener(ACT_MessagingChatSetting setting) {
        this.setting = setting;
    }

    @Override
    public void switcherStatusChaged(boolean bOpen) {
        LogApi.d(setting.logTag, "setOnSwitcherStatusChaged");
        AnalysisReporter.reportClickCount1(setting, "IM_ChatSetting", "NewMessageNotification");
        // One boolean per conversation id; writing again replaces the earlier value.
        PreferenceStore.getInstance(setting.mContext, "key_message_notify").putBoolean(setting.conversationId, bOpen);
    }
}
