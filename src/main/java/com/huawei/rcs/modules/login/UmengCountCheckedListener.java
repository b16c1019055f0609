/*
 * Records the check box state in the app's preference store under its count-state boolean key each
 * time it changes, with the activity as the Context.
 */
package com.huawei.rcs.modules.login;

import android.widget.CompoundButton;

import com.huawei.xs.widget.base.util.PreferenceStore;

class UmengCountCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ACT_LoginNetworkSetting networkSettingActivity;

    UmengCountCheckedListener(ACT_LoginNetworkSetting networkSettingActivity) {
        this.networkSettingActivity = networkSettingActivity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change overwrites the previous value, so only the latest state is kept.
        PreferenceStore.getInstance(networkSettingActivity, "com.huawei.rcs.common.APP_RCS").putBoolean("umengCountState", isChecked);
    }

}
