/*
 * Group row holder whose portrait is a group-portrait view; it keeps the owning adapter again in
 * owner6.
 */
package com.huawei.rcs.modules.contacts.adapter;

import com.huawei.rcs.modules.contacts.widget.XSWGroupContactPortraitImageView;

class GroupHolder extends DataBaseHolder {
	public XSWGroupContactPortraitImageView portrait;
	final ADA_VariousDataBase owner6;

	GroupHolder(ADA_VariousDataBase ownerAdapter) {
		super(ownerAdapter);
		this.owner6 = ownerAdapter;
	}
	
}
