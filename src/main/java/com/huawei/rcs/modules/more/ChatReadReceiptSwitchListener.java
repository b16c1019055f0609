/*
 * Handles the chat read-receipt switch. It first tells MessagingApi whether display status may be
 * sent, then saves the same flag under the display-notify preference key, so the runtime setting
 * and the stored preference change together.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.widget.base.util.PreferenceStore;

class ChatReadReceiptSwitchListener implements
		XSWSwitcherButton.OnSwitcherStatusChaged {

	final ACT_MoreChatSetting chatSettingActivity;

	ChatReadReceiptSwitchListener(ACT_MoreChatSetting act_MoreCallSetting) {
		chatSettingActivity = act_MoreCallSetting;
	}

    @Override
    public void switcherStatusChaged(boolean enable) {
        MessagingApi.setAllowSendDisplayStatus(enable);
        PreferenceStore.getInstance( chatSettingActivity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean(  "key_request_display_notify", enable);
    }
}
