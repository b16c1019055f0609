/*
 * Handles title-bar taps on the forward settings screen. The left button finishes the activity.
 * Taps on the right button or the title are accepted and do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class FarwordSettingTitleListener implements TitleBarClickListener {

	final ACT_MoreFarwordSetting farwordSettingActivity;

	FarwordSettingTitleListener(ACT_MoreFarwordSetting act_MoreFarwordSetting) {
		farwordSettingActivity = act_MoreFarwordSetting;
	}

	@Override
	public void onLeftClick(View v) {
		farwordSettingActivity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}
}
