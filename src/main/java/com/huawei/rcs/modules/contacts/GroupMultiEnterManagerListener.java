/*
 * Dispatches the ENTER_SELECT_MANAGER action on the multi-group picker owner whenever this
 * listener is clicked, whatever view is passed.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.modules.contacts.widget.OnSelectManagerClickListener;

class GroupMultiEnterManagerListener implements OnSelectManagerClickListener {
    final FRA_GroupMultiSelect owner;

    GroupMultiEnterManagerListener(FRA_GroupMultiSelect owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner
                .dispatchAction("com.huawei.rcs.modules.contacts.ENTER_SELECT_MANAGER");
    }
}
