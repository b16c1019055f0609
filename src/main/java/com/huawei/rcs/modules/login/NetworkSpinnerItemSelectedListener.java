/*
 * Shows the network setting layouts that match the selected spinner entry; the activity first
 * translates the spinner position into a network mode, and the layouts for that mode are then
 * shown.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.widget.AdapterView;

class NetworkSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final ACT_LoginNetworkSetting networkSettingActivity;

    NetworkSpinnerItemSelectedListener(ACT_LoginNetworkSetting networkSettingActivity) {
        this.networkSettingActivity = networkSettingActivity;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        networkSettingActivity.showLayoutsForMode(networkSettingActivity.getNetworkModeByPosition(position));
    }

    /**
     * Losing the selection leaves the current layouts shown.
     */
    public void onNothingSelected(AdapterView parent) {
    }

}
