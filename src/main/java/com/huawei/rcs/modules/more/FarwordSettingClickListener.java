/*
 * Routes taps on the forward-setting item to the activity's chooseForwardNumber. The forward
 * switch listener calls the same method when the switch is turned on.
 */
package com.huawei.rcs.modules.more;

import android.util.Log;
import android.view.View;

class FarwordSettingClickListener implements View.OnClickListener {

	final ACT_MoreFarwordSetting farwordSettingActivity;

	FarwordSettingClickListener(ACT_MoreFarwordSetting act_MoreFarwordSetting) {
		farwordSettingActivity = act_MoreFarwordSetting;
	}

	@Override
	public void onClick(View v) {
		Log.d("ACT_MoreFarwordSetting", "onChatItemClickListener enter");
		farwordSettingActivity.chooseForwardNumber();
	}
}
