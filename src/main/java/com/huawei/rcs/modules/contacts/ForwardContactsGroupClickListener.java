/*
 * Forwards any click from the forward-contacts picker to the owner as the SELECT_GROUP action,
 * whatever view was clicked.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class ForwardContactsGroupClickListener implements View.OnClickListener {
    final FRA_ForwardContactsSelect owner;

    ForwardContactsGroupClickListener(FRA_ForwardContactsSelect owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dispatchAction("com.huawei.rcs.modules.contacts.SELECT_GROUP");
    }
}
