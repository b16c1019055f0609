/*
 * Opens the families screen's popup menu on click by delegating to the activity's showPopupWindow.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class FamiliesBindClickListener implements View.OnClickListener {
    final ACT_LookAfterMyFamilies activity;

    FamiliesBindClickListener(ACT_LookAfterMyFamilies activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPopupWindow();
    }
}
