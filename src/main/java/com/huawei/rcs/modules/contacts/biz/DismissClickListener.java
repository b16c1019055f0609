/*
 * Cancel button of the notice dialog: it dismisses the dialog and clears the shared field so a
 * later handle call builds a new one.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CellularNetworkNotice notice;
    DismissClickListener(CellularNetworkNotice notice) {
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        if (notice.dialog != null) {
            notice.dialog.dismiss();
            notice.dialog = null;
        }
    }
}
