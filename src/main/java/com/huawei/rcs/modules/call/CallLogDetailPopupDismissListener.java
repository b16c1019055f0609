/*
 * Click handler that dismisses the detail activity's popup menu. It checks isShowing first, so a
 * click while the menu is hidden changes nothing.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogDetailPopupDismissListener implements View.OnClickListener {
    private final ACT_CallLogDetail detailActivity;

    CallLogDetailPopupDismissListener(ACT_CallLogDetail detail) {
        this.detailActivity = detail;
    }

    @Override
    public void onClick(View view) {
        if (this.detailActivity.popupMenu.isShowing()) {
            this.detailActivity.popupMenu.dismiss();
        }
    }
}
