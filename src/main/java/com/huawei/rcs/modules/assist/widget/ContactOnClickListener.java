package com.huawei.rcs.modules.assist.widget;

import android.view.View;

import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * One contact row of a ContactMenuWindow: closes the menu and hands the contact, with the menu's
 * action code, to the callback.
 */
class ContactOnClickListener implements View.OnClickListener {
    final ContactMenuWindow menu;
    private final ContactsItemInfo contact;
    private final int cellIndex;

    ContactOnClickListener(ContactMenuWindow menu, ContactsItemInfo contact, int cellIndex) {
        this.menu = menu;
        this.contact = contact;
        this.cellIndex = cellIndex;
    }

    @Override
    public void onClick(View v) {
        menu.dismiss();
        if (menu.callback != null) {
            menu.callback.onItemAction(cellIndex, contact);
        }
    }
}
