/*
 * Works like the multi-call click handler in reverse: a click that leaves three-party-call checked
 * unchecks multi-call, and unchecking it changes nothing.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class NetworkSettingSecondCheckListener implements View.OnClickListener {
    final ACT_LoginNetworkSetting activity;

    NetworkSettingSecondCheckListener(ACT_LoginNetworkSetting activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if(this.activity.threePartyCallCheck.isChecked())
            this.activity.multiCallCheck.setChecked(false);
    }
}
