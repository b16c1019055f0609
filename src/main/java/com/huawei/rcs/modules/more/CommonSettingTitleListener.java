/*
 * Handles title-bar taps on the common settings screen. The left button finishes the activity and
 * returns to the previous screen. Taps on the right button or the title are accepted and do
 * nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class CommonSettingTitleListener implements TitleBarClickListener {

	final ACT_MoreCommonSetting commonSettingActivity;

	CommonSettingTitleListener(ACT_MoreCommonSetting act_MoreCommonSetting) {
		commonSettingActivity = act_MoreCommonSetting;
	}

	@Override
	public void onLeftClick(View v) {
		commonSettingActivity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}
}
