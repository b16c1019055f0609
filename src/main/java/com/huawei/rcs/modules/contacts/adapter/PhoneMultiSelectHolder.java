/*
 * Phone row holder with an added check mark, keeping its ADA_PhoneMultiSelect adapter in owner4.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.CheckedTextView;

public class PhoneMultiSelectHolder extends PhoneViewHolder {

    public CheckedTextView checkBox;
    final ADA_PhoneMultiSelect owner4;

    protected PhoneMultiSelectHolder(ADA_PhoneMultiSelect ownerAdapter) {
        super(ownerAdapter);
        this.owner4 = ownerAdapter;
    }

}
