/*
 * Click listener that hides the owning list's action menu if it is showing; a click while the menu
 * is hidden does nothing.
 */
package com.huawei.rcs.modules.call.widget;

import android.view.View;

class CallLogListActionClickListener implements View.OnClickListener {
    final XSPCallLogList callLogList;

    CallLogListActionClickListener(XSPCallLogList outer) {
        callLogList = outer;
    }

    @Override
    public void onClick(View view) {
        if (callLogList.actionMenu.isShowing()) {
            callLogList.actionMenu.hide();
        }
    }
}
