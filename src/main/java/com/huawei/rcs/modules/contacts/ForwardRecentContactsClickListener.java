/*
 * Forwards any click from the forward-recent picker to the owner as the SELECT_CONTACTS action,
 * whatever view was clicked.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

class ForwardRecentContactsClickListener implements View.OnClickListener {
    final FRA_ForwardRecentSelect owner;

    ForwardRecentContactsClickListener(FRA_ForwardRecentSelect owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.dispatchAction("com.huawei.rcs.modules.contacts.SELECT_CONTACTS");
    }
}
