/*
 * Handles the call-waiting switch. Each change launches a call whose CallEntity is built from 0
 * when switched on or from 1 when switched off. It then stores the switch value under the
 * call-waiting key in the app's preference store.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.common.widget.XSWSwitcherButton;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.xs.widget.base.util.PreferenceStore;

class CallWaitingSwitchListener implements
		XSWSwitcherButton.OnSwitcherStatusChaged {

	final ACT_MoreCallSetting callSettingActivity;

	CallWaitingSwitchListener(ACT_MoreCallSetting act_MoreCallSetting) {
		callSettingActivity = act_MoreCallSetting;
	}

    @Override
    public void switcherStatusChaged(boolean enable) {
        if (enable) {
            CallLauncher.launchCall(callSettingActivity.mContext, new CallEntity(0));
        } else {
            CallLauncher.launchCall(callSettingActivity, new CallEntity(1));
        }
        // Written in both branches after the launch, so the stored flag matches the last switch
        // position, not any call result.
        PreferenceStore.getInstance( callSettingActivity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean(  "key_call_waiting", enable);
    }
}
