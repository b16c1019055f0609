/*
 * Passes each change of this call-setting switch straight to the activity's saveSwitchState with
 * slot 2 and does no other work.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.XSWSwitcherButton;

class CallSettingSwitchListener implements
		XSWSwitcherButton.OnSwitcherStatusChaged {

	final ACT_MoreCallSetting callSettingActivity;

	CallSettingSwitchListener(ACT_MoreCallSetting act_MoreCallSetting) {
		callSettingActivity = act_MoreCallSetting;
	}

	@Override
	public void switcherStatusChaged(boolean enable) {
		callSettingActivity.saveSwitchState(enable, 2);
	}
}
