/*
 * Closes the group call options dialog when its cancel button is pressed, and clears the
 * listener's reference so a later click finds no dialog to dismiss.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    CancelClickListener(GroupCallMenuClickListener aThis) {
        this.outer = aThis;
    }

    final GroupCallMenuClickListener outer;

    public void onClick(View v) {
        if (this.outer.optionsDialog != null) {
            this.outer.optionsDialog.dismiss();
            this.outer.optionsDialog = null;
        }
    }
}
