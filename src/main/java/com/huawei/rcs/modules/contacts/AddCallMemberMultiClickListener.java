/*
 * Handles a click on the multi-select add-call-member screen. When the owner's isSelectionAllowed
 * accepts its current checked count, it finishes with the owner's selected items and maxCount
 * through ContactUtils. Otherwise it dispatches the MANUAL_INPUT action on the owner.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;

import com.huawei.rcs.modules.contacts.biz.ContactUtils;

class AddCallMemberMultiClickListener implements View.OnClickListener {
    final FRA_AddCallMemberMultiSelect owner;

    AddCallMemberMultiClickListener(FRA_AddCallMemberMultiSelect owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.isSelectionAllowed(this.owner.getCheckedCount())) {
            ContactUtils.finishWithSelectedFrom(this.owner.activity,
                    this.owner.getSelectedItems(), this.owner.maxCount);
        } else {
            this.owner
                    .dispatchAction("com.huawei.rcs.modules.contacts.MANUAL_INPUT");
        }
    }
}
