/*
 * Click handler on the TV selection screen that only dismisses the activity's alert dialog.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class TvSelectClickListener implements View.OnClickListener {
    final ACT_TVSelect activity;

    TvSelectClickListener(ACT_TVSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
    }
}
