/*
 * Click handler for a phone-search result: when the adapter has a button listener, it sends an
 * EVENT_ITEM_BUTTON_CLICK intent carrying the contact's numbers; otherwise the tap does nothing.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

class PhoneSearchItemClickListener implements View.OnClickListener {

	final XSPPhoneSearchListAdapter adapter;

	private final ContactsItemInfo info;

	PhoneSearchItemClickListener(XSPPhoneSearchListAdapter adapter, ContactsItemInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (adapter.buttonListener != null){
			Intent intent = new Intent("EVENT_ITEM_BUTTON_CLICK");
			intent.putExtra("peer_num", info.getNumbers());
			adapter.buttonListener.onEvent(intent);
		}
	}
}
