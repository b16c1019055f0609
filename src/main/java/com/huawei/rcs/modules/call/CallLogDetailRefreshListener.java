/*
 * Click handler that first dismisses the detail popup and then asks the activity to reload its
 * data, in that order.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogDetailRefreshListener implements View.OnClickListener {
    private final ACT_CallLogDetail detailActivity;

    CallLogDetailRefreshListener(ACT_CallLogDetail detail) {
        this.detailActivity = detail;
    }

    @Override
    public void onClick(View view) {
        this.detailActivity.dismissPopup();
        this.detailActivity.reloadData();
    }
}
