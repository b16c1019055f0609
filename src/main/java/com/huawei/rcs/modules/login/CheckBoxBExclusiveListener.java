/*
 * Click handler for the three-party-call check box that mirrors the multi-call one: when this box
 * is checked after a click, it clears the multi-call box, so the two never stay checked together.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class CheckBoxBExclusiveListener implements View.OnClickListener {

    final ACT_LoginNetworkSetting networkSettingActivity;

    CheckBoxBExclusiveListener(ACT_LoginNetworkSetting networkSettingActivity) {
        this.networkSettingActivity = networkSettingActivity;
    }

    public void onClick(View v) {
        if (networkSettingActivity.threePartyCallCheckBox.isChecked()) {
            networkSettingActivity.multiCallCheckBox.setChecked(false);
        }
    }

}
