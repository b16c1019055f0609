/*
 * Handles title-bar taps on the call settings screen. The left button finishes the activity. Taps
 * on the right button or the title are accepted and do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.component.base.widegt.TitleBarClickListener;

class CallSettingTitleListener implements TitleBarClickListener {

	final ACT_MoreCallSetting callSettingActivity;

	CallSettingTitleListener(ACT_MoreCallSetting act_MoreCallSetting) {
		callSettingActivity = act_MoreCallSetting;
	}

	@Override
	public void onLeftClick(View v) {
		callSettingActivity.finish();
	}

	@Override
	public void onRightClick(View v) {

	}

	@Override
	public void onTitleClick(View v) {

	}
}
