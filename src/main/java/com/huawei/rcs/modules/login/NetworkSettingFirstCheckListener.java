/*
 * Keeps the multi-call and three-party-call boxes exclusive: a click that leaves multi-call
 * checked unchecks three-party-call, and unchecking it changes nothing else.
 */
package com.huawei.rcs.modules.login;

import android.view.View;

class NetworkSettingFirstCheckListener implements View.OnClickListener {
    final ACT_LoginNetworkSetting activity;

    NetworkSettingFirstCheckListener(ACT_LoginNetworkSetting activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if(this.activity.multiCallCheck.isChecked())
            this.activity.threePartyCallCheck.setChecked(false);
    }
}
