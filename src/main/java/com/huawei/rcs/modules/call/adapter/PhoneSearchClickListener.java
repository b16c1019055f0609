/*
 * Passes a tap on a search result's more icon to the search adapter's event listener as an
 * "EVENT_ITEM_BUTTON_CLICK" intent carrying the contact's number. Nothing happens when no listener
 * is set.
 */
package com.huawei.rcs.modules.call.adapter;

import android.content.Intent;
import android.view.View;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

class PhoneSearchClickListener implements View.OnClickListener {
    final XSPPhoneSearchListAdapter adapter;

    private final ContactsItemInfo info;

    PhoneSearchClickListener(XSPPhoneSearchListAdapter adapter, ContactsItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (adapter.eventListener != null) {
            Intent itemIntent = new Intent("EVENT_ITEM_BUTTON_CLICK");
            itemIntent.putExtra("peer_num", info.getNumber());
            adapter.eventListener.onXSEvent(itemIntent);
        }
    }
}
