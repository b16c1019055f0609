/*
 * Click handler for the multi-call check box on the network settings screen; when that box is
 * checked after a click, it clears the three-party-call box, so at most one of the pair is set.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class CheckBoxAExclusiveListener implements View.OnClickListener {

    final ACT_LoginNetworkSetting networkSettingActivity;

    CheckBoxAExclusiveListener(ACT_LoginNetworkSetting networkSettingActivity) {
        this.networkSettingActivity = networkSettingActivity;
    }

    public void onClick(View v) {
        if (networkSettingActivity.multiCallCheckBox.isChecked()) {
            networkSettingActivity.threePartyCallCheckBox.setChecked(false);
        }
    }

}
