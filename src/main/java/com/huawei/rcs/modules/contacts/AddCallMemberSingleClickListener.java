/*
 * Forwards any click on the single-select add-call-member screen to the owner as the MANUAL_INPUT
 * action, whatever view was clicked.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class AddCallMemberSingleClickListener implements View.OnClickListener {
    final FRA_AddCallMemberSingleSelect owner;

    AddCallMemberSingleClickListener(FRA_AddCallMemberSingleSelect owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dispatchAction("com.huawei.rcs.modules.contacts.MANUAL_INPUT");
    }
}
