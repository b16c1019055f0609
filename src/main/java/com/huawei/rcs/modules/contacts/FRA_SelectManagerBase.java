/*
 * Shows the already-selected contacts, passed in through the arguments, as a fully checked
 * multiple-choice list with no header or index bar, so the user can uncheck them. Each tap sends
 * the tapped adapter item to a handler chosen by its type. For contacts, onContactChecked adds or
 * removes the contact in checkedItems and adjusts selectedCount, which enables the done button.
 * refreshData rebuilds the adapter from a copy of checkedItems on each reload and rechecks every
 * row, while getSelectedItems hands out the live list. Leaving or quitting dispatches QUIT_MYSELF.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.contacts.adapter.ADA_ContactsSelectManager;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class FRA_SelectManagerBase extends FRA_ContactsSelectBase {
    protected ADA_ContactsSelectManager adapter;
    private ArrayList letters;
    /**
     * Read straight from the arguments bundle and null when the key is absent; getSelectedList
     * treats null as an empty selection.
     */
    private ArrayList checkedItems;
    /**
     * Reset to the list size on each refreshData and kept in step with checkedItems by
     * onContactChecked.
     */
    protected int selectedCount;

    @Override
    protected void loadArguments(Bundle bundle) {
        this.letters = new ArrayList();
        this.checkedItems = (ArrayList) bundle
                .getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
    }

    @Override
    protected void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        setupTitleBar();
        removeHeader();
        hideIndexBar();
    }

    @Override
    protected void configureListView() {
        this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    protected void handleItemClick(AdapterView<?> adapterView, View itemView,
                                   int position, long rowId) {
        // The list's own check state after the tap decides whether the item is being added or
        // removed.
        boolean checked = this.listView.isItemChecked(position);
        this.listView.setItemChecked(position, checked);
        Object item = this.adapter.getItem(position);
        if (item instanceof ContactsItemInfo) {
            onContactChecked((ContactsItemInfo) item, checked);
        } else if (item instanceof Conversation) {
            onConversationChecked((Conversation) item, checked);
        } else if (item instanceof String) {
            onStringChecked((String) item, checked);
        }
        // In this class only onContactChecked changes selectedCount, so conversation and string
        // items leave the done button's state as it was.
        this.titleBar.setRightEnable(this.selectedCount > 0);
    }

    protected void onContactChecked(ContactsItemInfo info, boolean checked) {
        // The membership test prevents duplicates: checking a contact already held, or unchecking
        // one not held, leaves both the list and the count unchanged.
        boolean exist = this.checkedItems.contains(info);
        if (checked && !exist) {
            this.checkedItems.add(info);
            this.selectedCount++;
        }
        if (!checked && exist) {
            this.checkedItems.remove(info);
            this.selectedCount--;
        }
    }

    protected void onConversationChecked(Conversation conversation, boolean checked) {
    }

    protected void onStringChecked(String str, boolean checked) {
    }

    private void setupTitleBar() {
        this.titleBar.setTitle(getString(R.string.str_contact_fragment_title_selected));
        this.titleBar.setLeftIcon(R.drawable.common_title_bar_back_btn_bg_selector);
        this.titleBar.setRightIcon(R.drawable.common_title_done_selector);
        this.titleBar.setRightEnable(true);
        this.titleBar.setEnabled(false);
    }

    protected HashMap createIndexMap() {
        return new HashMap();
    }

    @Override
    protected void refreshData() {
        // createAdapter returns null in this class, so the adapter is built here on the first
        // refresh and reused afterwards.
        if (this.adapter == null) {
            this.adapter = new ADA_ContactsSelectManager(this.context, this.portraitLoader);
            this.listView.setAdapter(this.adapter);
        }
        List list = getSelectedList();
        this.selectedCount = list.size();
        this.letterPositions = createIndexMap();
        this.adapter.setData(list, this.letterPositions);
        // The header is removed in initViews2, so list position i is item i and every row can be
        // checked by index.
        checkAll(list);
        updateLetterIndex();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean shouldReload() {
        return true;
    }

    private void checkAll(List list) {
        for (int i = 0; i < list.size(); i++) {
            this.listView.setItemChecked(i, true);
        }
    }

    @Override
    protected void updateLetterIndex() {
        this.letterIndex.setLetters(this.letters);
        this.letterIndex.setIconCategory(3);
    }

    protected void onIndexScrolled(int section, int position) {
    }

    /**
     * Builds a new list, so the adapter's data is a separate list from checkedItems, although both
     * hold the same item objects.
     */
    protected List getSelectedList() {
        List list = new ArrayList();
        if (this.checkedItems != null) {
            list.addAll(this.checkedItems);
        }
        return list;
    }

    protected boolean isHeaderEnabled() {
        return false;
    }

    @Override
    protected String getSectionLetter(int position, int headerCount) {
        // The position is shifted by headerCount before the lookup; only Phone items yield a sort
        // key, and anything else gives null.
        Object obj = this.adapter.getItem(position - headerCount);
        if (obj == null || !(obj instanceof Phone)) {
            return null;
        }
        return ((Phone) obj).getSortkey();
    }

    protected void hideIndexBar() {
        this.letterIndex.setVisibility(View.GONE);
    }

    @Override
    protected ADA_PhoneBase createAdapter() {
        return null;
    }

    protected void removeHeader() {
        this.listView.removeHeaderView(this.headerView);
    }

    @Override
    public void onLeftClick(View v) {
        dispatchAction("com.huawei.rcs.modules.contacts.QUIT_MYSELF");
    }

    @Override
    protected void quitSelection() {
        dispatchAction("com.huawei.rcs.modules.contacts.QUIT_MYSELF");
    }

    /**
     * Returns the live checkedItems list rather than a copy, so callers see later checks and
     * unchecks, and changes they make affect this screen.
     */
    public ArrayList getSelectedItems() {
        return this.checkedItems;
    }
}
