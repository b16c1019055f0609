/*
 * Opens the chat settings screen when its item on the common settings screen is tapped, logging
 * the entry first. The explicit Intent names ACT_MoreChatSetting and carries no extras, so that
 * screen gets no input from here.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CommonSettingChatClickListener implements View.OnClickListener {

	final ACT_MoreCommonSetting commonSettingActivity;

	CommonSettingChatClickListener(ACT_MoreCommonSetting act_MoreCommonSetting) {
		commonSettingActivity = act_MoreCommonSetting;
	}

	@Override
	public void onClick(View v) {
		Log.d("ACT_MoreCommonSetting", "onChatItemClickListener enter");
        Intent chatSettingIntent = new Intent( commonSettingActivity, ACT_MoreChatSetting.class);
        commonSettingActivity.startActivity(chatSettingIntent);
	}
}
