/*
 * Turns the selected spinner position into a connect mode through the activity and shows the views
 * for that mode.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.widget.AdapterView;

class NetworkSettingItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ACT_LoginNetworkSetting activity;

    NetworkSettingItemSelectedListener(ACT_LoginNetworkSetting activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        this.activity.showModeViews(this.activity.getSelectedConnectMode(arg2));
    }

    /**
     * Clearing the selection keeps the views for the mode chosen before.
     */
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
