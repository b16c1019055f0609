/*
 * Reacts to the call-forward switch on the call settings screen. Turning it on or off launches a
 * call to a number returned by CallApi.getSSOpNumberByType. It then has the activity save the new
 * switch state under slot 1.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;

class CallForwardSwitchListener implements
		XSWSwitcherButton.OnSwitcherStatusChaged {

	final ACT_MoreCallSetting callSettingActivity;

	CallForwardSwitchListener(ACT_MoreCallSetting act_MoreCallSetting) {
		callSettingActivity = act_MoreCallSetting;
	}

	@Override
	public void switcherStatusChaged(boolean enable) {
		// The two branches differ only in the type passed to getSSOpNumberByType, 16 when on and
		// 17 when off. Both build the CallEntity with the same second argument, 101.
		if (enable) {
			CallLauncher.launchCall(callSettingActivity.mContext,
					new CallEntity(
							CallApi.getSSOpNumberByType(16),
							101));
		} else {
			CallLauncher.launchCall(
					callSettingActivity.mContext,
					new CallEntity(CallApi
							.getSSOpNumberByType(17),
							101));
		}
		// Runs after either branch, so the saved state follows the switch value rather than
		// anything the launch reports.
		callSettingActivity.saveSwitchState(enable, 1);
	}
}
