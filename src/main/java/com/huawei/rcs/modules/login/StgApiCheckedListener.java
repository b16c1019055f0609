/*
 * Saves the check box state under load_stg_api in the app's preference store each time it changes,
 * so the stored flag follows the box.
 */
package com.huawei.rcs.modules.login;

import android.widget.CompoundButton;

import com.huawei.xs.widget.base.util.PreferenceStore;

class StgApiCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ACT_LoginNetworkSetting networkSettingActivity;

    StgApiCheckedListener(ACT_LoginNetworkSetting networkSettingActivity) {
        this.networkSettingActivity = networkSettingActivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The activity itself is passed as the Context for getInstance.
        PreferenceStore.getInstance(networkSettingActivity, "com.huawei.rcs.common.APP_RCS").putBoolean("load_stg_api", isChecked);
    }

}
