/*
 * Adds a check mark to the group view holder and keeps the owning ADA_GroupMultiSelect in owner3.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.CheckedTextView;

class GroupMultiSelectHolder extends GroupViewHolder {
    
    public CheckedTextView checkBox;
    final ADA_GroupMultiSelect owner3;

    GroupMultiSelectHolder(ADA_GroupMultiSelect ownerAdapter) {
        super(ownerAdapter);
        this.owner3 = ownerAdapter;
    }
}
