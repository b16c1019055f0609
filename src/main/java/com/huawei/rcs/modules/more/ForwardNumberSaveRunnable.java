/*
 * Saves the forward-settings activity's current forward number to BizDatabase under a setting name
 * chosen by the forward type given at construction.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.database.BizDatabase;

class ForwardNumberSaveRunnable implements Runnable {

	final ACT_MoreFarwordSetting farwordSettingActivity;

	/**
	 * The type is fixed at construction, but the number is read from the activity only when run()
	 * executes.
	 */
	private final int forwardType;

	public ForwardNumberSaveRunnable(ACT_MoreFarwordSetting act_MoreFarwordSetting, int forwardType) {
		farwordSettingActivity = act_MoreFarwordSetting;
		this.forwardType = forwardType;
	}

	@Override
	public void run() {
		// Types 1 to 4 map to forwardAll, noAnswer, busy and unreachable. For example, 3 stores
		// forwardNumber under "busy".
		switch (forwardType) {
			case 1 :
				BizDatabase.updateCallSetting("forwardAll", farwordSettingActivity.forwardNumber);
				break;
			case 2 :
				BizDatabase.updateCallSetting("noAnswer", farwordSettingActivity.forwardNumber);
				break;
			case 3 :
				BizDatabase.updateCallSetting("busy", farwordSettingActivity.forwardNumber);
				break;
			case 4 :
				BizDatabase.updateCallSetting("unreachable", farwordSettingActivity.forwardNumber);
				break;
			// Any other type writes nothing and only logs a message.
			default : {
				LogApi.d("ACT_MoreFarwordSetting", "initViewText initViewText: " + farwordSettingActivity.forwardType + "  error");
			}
				break;
		}
	}

}
