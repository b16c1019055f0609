/*
 * Handles title-bar taps on the chat settings screen. The left button finishes the activity. Taps
 * on the right button or the title are accepted and ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class ChatSettingTitleListener implements TitleBarClickListener {

	final ACT_MoreChatSetting chatSettingActivity;

	ChatSettingTitleListener(ACT_MoreChatSetting act_MoreCallSetting) {
		chatSettingActivity = act_MoreCallSetting;
	}

	@Override
	public void onLeftClick(View v) {
		chatSettingActivity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}
}
