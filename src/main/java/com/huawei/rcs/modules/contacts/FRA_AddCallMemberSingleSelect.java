/*
 * A single-select contact picker for adding a call member: the header's manual-input entry is
 * wired to AddCallMemberSingleClickListener, and a picked Phone or contact is wrapped in an Intent
 * and published on the ContactSelectionNotifier bus for the hosting page. Cancel finishes the
 * activity directly.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

/**
 * Picks one member to call. The header entry opens the manual number input; a picked row is
 * published as an Intent with HAD_SELECTED_SINGLE_CONTACT (the Phone, or the contact's number).
 */
public class FRA_AddCallMemberSingleSelect extends FRA_ContactsSingleSelect {

    @Override
    protected void initViews2(View root, Bundle state) {
        // The base set-up runs first so titleBar exists before its title and icon are changed.
        super.initViews2(root, state);
        titleBar.setTitle(getString(R.string.str_contact_page_title_select_contacts));
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
    }

    @Override
    protected void setupHeaderItems() {
        View manualInput = headerView.findViewById(R.id.head_manual_input);
        manualInput.setVisibility(View.VISIBLE);
        manualInput.setOnClickListener(new AddCallMemberSingleClickListener(this));
    }

    @Override
    protected void onPhoneSelected(Phone phone) {
        publish(phone);
    }

    @Override
    protected void onContactSelected(ContactsItemInfo info) {
        // A contact is reduced to its number, so observers get a Phone or a number, never a
        // ContactsItemInfo.
        publish(info.getNumbers());
    }

    private void publish(java.io.Serializable contact) {
        Intent intent = new Intent();
        intent.putExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_SINGLE_CONTACT", contact);
        // False marks the choice as picked from the list rather than typed on the manual input
        // page.
        intent.putExtra("com.huawei.rcs.modules.contacts.IS_MANUAL_INPUT_RESULT", false);
        ContactSelectionNotifier.getInstance().notifyObservers(intent);
    }

    /**
     * Left empty, so the base's quit step is skipped here; closing is done by onLeftClick.
     */
    @Override
    protected void quitSelection() {
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }
}
