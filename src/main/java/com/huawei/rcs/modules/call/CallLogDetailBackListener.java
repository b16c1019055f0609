/*
 * Click handler that delegates straight to the detail activity's dismissPopup method and keeps no
 * state of its own.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogDetailBackListener implements View.OnClickListener {
    private final ACT_CallLogDetail detailActivity;

    CallLogDetailBackListener(ACT_CallLogDetail detail) {
        this.detailActivity = detail;
    }

    @Override
    public void onClick(View view) {
        this.detailActivity.dismissPopup();
    }
}
