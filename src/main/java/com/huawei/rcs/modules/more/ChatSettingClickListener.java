/*
 * Opens the chat settings screen, ACT_MoreChatSetting, from the base settings screen when its item
 * is clicked, logging the click first and passing no extras.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.log.LogApi;

class ChatSettingClickListener implements View.OnClickListener {

    final ACT_MoreBaseSettings settings;

    ChatSettingClickListener(ACT_MoreBaseSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        LogApi.d("ACT_UCBaseSettings", "chatSettingClickListener come");

        Intent intent = new Intent(settings.mContext, ACT_MoreChatSetting.class);
        settings.startActivity(intent);
    }

}
