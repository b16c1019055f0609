/*
 * Set by FRA_MultiSelectBase on its selected-count button; a click dispatches the
 * ENTER_SELECT_MANAGER action on the owner, whatever view is passed.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.modules.contacts.widget.OnSelectManagerClickListener;

class MultiSelectEnterManagerListener implements OnSelectManagerClickListener {
    final FRA_MultiSelectBase owner;

    MultiSelectEnterManagerListener(FRA_MultiSelectBase owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner
                .dispatchAction("com.huawei.rcs.modules.contacts.ENTER_SELECT_MANAGER");
    }
}
