/*
 * Closes the send-vcard activity's alert dialog when a button is clicked, and does nothing if no
 * dialog has been created yet.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final ACT_MoreSendVcard activity;

    DialogDismissClickListener(ACT_MoreSendVcard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(null != activity.alertDialog){
            activity.alertDialog.dismissDialog();
        }
    }
}
