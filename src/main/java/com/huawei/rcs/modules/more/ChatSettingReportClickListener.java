/*
 * Opens the new-message report screen when the matching item on the chat settings screen is
 * tapped, logging the entry first. The explicit Intent names ACT_MoreNewMsgReport and carries no
 * extras.
 */
package com.huawei.rcs.modules.more;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class ChatSettingReportClickListener implements View.OnClickListener {

	final ACT_MoreChatSetting chatSettingActivity;

	ChatSettingReportClickListener(ACT_MoreChatSetting act_MoreCallSetting) {
		chatSettingActivity = act_MoreCallSetting;
	}

	@Override
	public void onClick(View v) {
		Log.d("ACT_UCBaseSettings", "onChatItemClickListener enter");
		Intent chatSettingIntent = new Intent(chatSettingActivity, ACT_MoreNewMsgReport.class);
		chatSettingActivity.startActivity(chatSettingIntent);
	}
}
