/*
 * Handles the continue button of the group call options dialog: dismisses and forgets the dialog
 * first, then calls every group member at once.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    ContinueClickListener(GroupCallMenuClickListener aThis) {
        this.outer = aThis;
    }

    final GroupCallMenuClickListener outer;

    public void onClick(View v) {
        if (this.outer.optionsDialog != null) {
            this.outer.optionsDialog.dismiss();
            this.outer.optionsDialog = null;
        }
        this.outer.callAllMembers();
    }
}
