/*
 * Popup menu action on the families screen: it starts ACT_LookAfterFamilyInfo with the integer
 * extra key_mode set to 1, then dismisses the popup window held in the activity's shared
 * popupWindow field.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.view.View;

class FamilyInfoMenuListener implements View.OnClickListener {
    final ACT_LookAfterMyFamilies activity;

    FamilyInfoMenuListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ACT_LookAfterFamilyInfo.class);
        intent.putExtra("key_mode", 1);
        activity.startActivity(intent);
        activity.popupWindow.dismiss();
    }
}
