package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.adapter.ADA_AddCallMembers;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks members to add to a call. Numbers typed on the manual input page that match no contact
 * are listed first as strangers and count as selected; members already in the call
 * (ORIGINAL_MEMBERS) cannot be picked. Done publishes the numbers under MULTI_CALL_NUMBERS.
 */
public class FRA_AddCallMemberMultiSelect extends FRA_ContactsMultiSelect {

    /** Numbers typed by hand that match no contact, in the order they were added. */
    private ArrayList strangerNumbers = new ArrayList();

    /** Numbers already in the call. */
    private ArrayList originalMembers;

    @Override
    protected void setupTitlebar(XSPTitlebarView titleBar) {
        titleBar.setTitle(getString(R.string.str_contact_page_title_select_contacts));
        titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);
        titleBar.setRightIcon(R.drawable.common_title_done_selector);
        titleBar.setRightEnable(false);
    }

    @Override
    protected void setupHeaderItems() {
        View manualInput = headerView.findViewById(R.id.head_manual_input);
        manualInput.setVisibility(View.VISIBLE);
        manualInput.setOnClickListener(new AddCallMemberMultiClickListener(this));
    }

    @Override
    protected void loadArguments(Bundle args) {
        super.loadArguments(args);
        this.originalMembers = (ArrayList) args.getSerializable("com.huawei.rcs.modules.contacts.ORIGINAL_MEMBERS");
    }

    @Override
    protected ADA_PhoneBase createAdapter() {
        return new ADA_AddCallMembers(context, portraitLoader, headerCount, originalMembers);
    }

    /**
     * The strangers come first, then the contacts.
     */
    @Override
    protected List copyContactList() {
        List list = new ArrayList(strangerNumbers);
        list.addAll(super.copyContactList());
        return list;
    }

    @Override
    protected void onSelectionChanged(List items) {
        super.onSelectionChanged(items);
        // Stranger rows are selected for as long as they are listed.
        for (int i = 0; i < strangerNumbers.size(); i++) {
            listView.setItemChecked(headerCount + i, true);
        }
    }

    /**
     * Unchecking a stranger removes it from the list.
     */
    @Override
    protected void onItemStringSelected(String item, boolean isSelect) {
        if (!isSelect && strangerNumbers.remove(item)) {
            refreshData();
        }
    }

    @Override
    protected int getCheckedCount() {
        return super.getCheckedCount() + strangerNumbers.size();
    }

    /**
     * Adds what the manual input page returned: a contact is selected, a plain number becomes a
     * stranger.
     */
    public void addManualInputContacts(Serializable contact) {
        if (contact instanceof ContactsItemInfo) {
            ContactsItemInfo info = (ContactsItemInfo) contact;
            selectedItems.put(info.getRawContactId(), info);
        } else if (contact instanceof String && !strangerNumbers.contains(contact)) {
            strangerNumbers.add(contact);
        }
        refreshData();
        updateSelectionState(getCheckedCount());
    }

    /**
     * Numbers of the selected contacts, then the strangers.
     */
    public ArrayList getSelectedNumbers() {
        ArrayList numbers = new ArrayList();
        for (Object info : getSelectedItems()) {
            numbers.add(((ContactsItemInfo) info).getNumbers());
        }
        numbers.addAll(strangerNumbers);
        return numbers;
    }

    public ArrayList getStrangerNumbers() {
        return strangerNumbers;
    }

    /**
     * Replaces the strangers with the ones kept on the select manager page.
     */
    public void setAllItems(ArrayList numbers) {
        strangerNumbers = numbers == null ? new ArrayList() : new ArrayList(numbers);
    }

    @Override
    public void onLeftClick(View v) {
        dispatchAction("com.huawei.rcs.modules.contacts.FINISH_ACTIVITY");
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS", getSelectedNumbers());
        ContactSelectionNotifier.getInstance().notifyObservers(intent);
    }
}
