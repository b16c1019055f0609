/*
 * Closes the clear-chat confirmation dialog without clearing anything; it is the cancel
 * counterpart of ClearChatClickListener.
 */
package com.huawei.rcs.modules.messaging;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ACT_MessagingChatSetting chatSetting;

    DismissClickListener(ACT_MessagingChatSetting chatSetting) {
        this.chatSetting = chatSetting;
    }

    @Override
    public void onClick(View view) {
        this.chatSetting.clearChatDialog.dismiss();
    }
}
