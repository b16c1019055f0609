/*
 * Either a contact or a single phone is wrapped in a one-element list under the same extra key,
 * tagged with source value 14, and sent to ContactSelectionNotifier observers. The back button and
 * quitSelection dispatch the same quit action.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;

/**
 * Single-contact picker that publishes the choice on ContactSelectionNotifier instead of returning an
 * activity result.
 */
public class FRA_ContactsIpSmsSelect extends FRA_ContactsSingleSelect {

    @Override
    protected void onContactSelected(ContactsItemInfo info) {
        ArrayList<ContactsItemInfo> hadSelectCons = new ArrayList<ContactsItemInfo>();
        Intent intent = new Intent();
        hadSelectCons.add(info);
        // Observers read this key for both selections; for a phone it carries Phone objects
        // instead of ContactsItemInfo.
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", hadSelectCons);
        intent.putExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 14);
        ContactSelectionNotifier.getInstance().notifyObservers(intent);
    }

    @Override
    protected void initViews2(View v, Bundle savedInstanceState) {
        super.initViews2(v, savedInstanceState);
        titleBar.setTitle(getString(R.string.str_contact_page_title_select_contacts));
        titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
    }

    @Override
    public void onLeftClick(View v) {
        dispatchAction("com.huawei.rcs.modules.contacts.QUIT_MYSELF");
    }

    @Override
    protected void quitSelection() {
        dispatchAction("com.huawei.rcs.modules.contacts.QUIT_MYSELF");
    }

    @Override
    protected void onPhoneSelected(Phone phone) {
        sendPhoneResult(phone);
    }

    private void sendPhoneResult(Phone phone) {
        ArrayList<Phone> phones = new ArrayList<Phone>();
        Intent intent = new Intent();
        phones.add(phone);
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS", phones);
        intent.putExtra("com.huawei.rcs.modules.contacts.SELECT_FROME_WHERE", 14);
        ContactSelectionNotifier.getInstance().notifyObservers(intent);
    }


}
