/*
 * Handles the forward switch. Turning it on clears the number and opens the number chooser.
 * Turning it off disables forwarding, refreshes the switch and shows a no-number placeholder.
 */
package com.huawei.rcs.modules.more;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWSwitcherButton;

class ForwardSwitchListener implements XSWSwitcherButton.OnSwitcherStatusChaged{
	
	final ACT_MoreFarwordSetting farwordSettingActivity;
	
	ForwardSwitchListener(ACT_MoreFarwordSetting act_MoreFarwordSetting) {
		farwordSettingActivity = act_MoreFarwordSetting;
	}

	@Override
	public void switcherStatusChaged(boolean enable) {
		if (enable) {
			// The number is cleared before chooseForwardNumber runs, so the chooser does not start
			// from the previous value.
			farwordSettingActivity.forwardNumber = "";
			farwordSettingActivity.chooseForwardNumber();
		} else {
			ACT_MoreFarwordSetting.setForwardEnabled(farwordSettingActivity, false);
			farwordSettingActivity.refreshSwitch(false);
			// The placeholder is set before updateForwardNumber, so that call sees the no-number
			// text instead of the old number.
			farwordSettingActivity.forwardNumber = farwordSettingActivity.getResources().getString(R.string.str_more_base_settings_001_common_001_call_002_no_number);
			farwordSettingActivity.updateForwardNumber();
		}
	}
}
