/*
 * Saves the spinner choice as the exhibition-mode flag in the preference store: position 0 stores
 * false, and any other position stores true.
 */
package com.huawei.rcs.modules.login;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.xs.widget.base.util.PreferenceStore;

class ExhibitionModeSelectedListener implements AdapterView.OnItemSelectedListener {
    final ACT_LoginNetworkSetting activity;

    ExhibitionModeSelectedListener(ACT_LoginNetworkSetting activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Selecting position 2, for example, stores true, since the flag has only two values
        // however many entries the spinner has.
        if(arg2 == 0) {
            PreferenceStore.getInstance(this.activity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean("is_exhibition_mode", false);
        } else {
            PreferenceStore.getInstance(this.activity.mContext, "com.huawei.rcs.common.APP_RCS").putBoolean("is_exhibition_mode", true);
        }
    }

    /**
     * Nothing is stored when the selection is cleared, so the last saved value stays.
     */
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
