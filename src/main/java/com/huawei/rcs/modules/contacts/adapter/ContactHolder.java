/*
 * Contact row holder that adds a number text and a portrait image, and keeps its adapter again in
 * owner5.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactHolder extends DataBaseHolder {
	public TextView name;
	public ImageView portrait;
	final ADA_VariousDataBase owner5;

	ContactHolder(ADA_VariousDataBase ownerAdapter) {
		super(ownerAdapter);
		this.owner5 = ownerAdapter;
	}

	
	
}
