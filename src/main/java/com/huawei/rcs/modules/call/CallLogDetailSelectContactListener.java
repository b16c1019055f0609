/*
 * Click handler that dismisses the detail popup and then opens contact selection through
 * XSContactUtil for the activity's peer number, passing 2 as the last argument.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.contacts.util.XSContactUtil;

class CallLogDetailSelectContactListener implements View.OnClickListener {
    private final ACT_CallLogDetail detailActivity;

    CallLogDetailSelectContactListener(ACT_CallLogDetail detail) {
        this.detailActivity = detail;
    }

    @Override
    public void onClick(View view) {
        this.detailActivity.dismissPopup();
        XSContactUtil.selectContact(this.detailActivity, this.detailActivity.peerNumber, 2);
    }
}
