/*
 * Shared view references for group and contact rows: divider letter, two dividers, check mark and
 * topic, plus the owning adapter.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

class DataBaseHolder {
	public TextView dividerLetter;
	public ImageView shortDivider;
	public ImageView lastDivider;
	public CheckedTextView checkBox;
	public TextView topic;
	final ADA_VariousDataBase owner;

	DataBaseHolder(ADA_VariousDataBase ownerAdapter) {
		this.owner = ownerAdapter;
	}

}
