/*
 * Back-key handler for the notice dialog. Back dismisses the dialog, clears the shared field and
 * returns true to consume the key. Every other key returns false.
 */
package com.huawei.rcs.modules.contacts.biz;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyDismissListener implements DialogInterface.OnKeyListener {

    final CellularNetworkNotice notice;

    KeyDismissListener(CellularNetworkNotice notice) {
        this.notice = notice;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean isReturn = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dialog.dismiss();
            notice.dialog = null;
            isReturn = true;
        }
        return isReturn;
    }

}
