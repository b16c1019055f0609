/*
 * Stores the exhibition-mode flag in the app's preference store each time the spinner selection
 * changes.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.xs.widget.base.util.PreferenceStore;

class ExhibitionModeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ACT_LoginNetworkSetting networkSettingActivity;

    ExhibitionModeSpinnerListener(ACT_LoginNetworkSetting networkSettingActivity) {
        this.networkSettingActivity = networkSettingActivity;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Position 0 turns the mode off and every other position turns it on, so a spinner with
        // more than two entries still maps to one boolean.
        if (position == 0) {
            PreferenceStore.getInstance(networkSettingActivity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean("is_exhibition_mode", false);
        } else {
            PreferenceStore.getInstance(networkSettingActivity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean("is_exhibition_mode", true);
        }
    }

    /**
     * Losing the selection leaves the stored flag unchanged.
     */
    public void onNothingSelected(AdapterView parent) {
    }

}
