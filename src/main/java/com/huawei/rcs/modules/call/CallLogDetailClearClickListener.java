package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * "Clear call log" in the detail's menu: closes the menu and asks for confirmation.
 */
class CallLogDetailClearClickListener implements View.OnClickListener {

    private final ACT_CallLogDetail detailActivity;

    CallLogDetailClearClickListener(ACT_CallLogDetail detail) {
        this.detailActivity = detail;
    }

    @Override
    public void onClick(View view) {
        this.detailActivity.dismissPopup();
        this.detailActivity.showClearDialog();
    }
}
