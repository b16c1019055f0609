/*
 * Keeps a multi-select contact picker's selection in a map from raw contact id to ContactsItemInfo
 * and mirrors it onto the ListView's checked rows, which sit headerCount rows below adapter
 * positions. Check changes arrive in onItemCheckedChanged and go through updateSelection, which
 * adds or removes the entry, or refuses an item whose numbers contain ";" by showing a tip and
 * unchecking its row. Whenever the list content changes, onSelectionChanged clears the visible
 * checks, copies in restorable earlier choices and rechecks every row matching the map. initData
 * creates the map and loadArguments reads the earlier choices and the limit. syncSelectedContacts
 * prunes the map to a given list and reapplies the checks.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.Phone;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.ContactUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FRA_ContactsMultiSelect extends FRA_MultiSelectBase {
    /**
     * Earlier choices from the HAD_SELECTED_MULTI_CONTACTS argument, possibly null; only ids also
     * found in createInfoMap are copied into selectedItems.
     */
    protected List previouslySelected;

    /**
     * Raw contact id (Long) to ContactsItemInfo; its size is the checked count and the title
     * count.
     */
    protected HashMap selectedItems;

    private Animation tipsSlideInAnimation;

    @Override
    protected boolean shouldReload() {
        // A reload is asked for only while nothing is selected.
        return this.selectedItems.size() <= 0;
    }

    /**
     * Collects the raw contact ids of the given infos in order, as the keep-list for
     * removeUnselected; the returned list is the one being filled.
     */
    private List extractIds(ArrayList selectedInfos) {
        List list;
        List list2 = new ArrayList();
        Iterator it = selectedInfos.iterator();
        while (true) {
            list = list2;
            if (!it.hasNext()) {
                break;
            }
            list2.add(Long.valueOf(((ContactsItemInfo) it.next()).getRawContactId()));
        }
        return list;
    }

    /**
     * Unchecks the rows for the first size items, e.g. headerCount 2 and size 3 uncheck rows 2, 3
     * and 4, so checks left from earlier list content go before the selected rows are rechecked.
     */
    protected void isAtTop(int size) {
        for (int i = 0; i < size; i++) {
            this.listView.setItemChecked(this.headerCount + i, false);
        }
    }

    private boolean hasItems(List items) {
        // False before initData has created the map, or for a null or empty list, which makes
        // onSelectionChanged do nothing.
        return (this.selectedItems == null || items == null || items.size() <= 0) ? false : true;
    }

    /**
     * Adds or removes by raw contact id; checking an id already in the map keeps the info stored
     * first. The position is an adapter position, so headerCount is added when the refused row is
     * unchecked.
     */
    private void updateSelection(int checkedItemPosition, ContactsItemInfo selectedInfo, boolean checked) {
        // a contact with several numbers (separated by ";") cannot be selected
        if (ContactUtils.isBlank(selectedInfo.getNumbers()) || !selectedInfo.getNumbers().contains(";")) {
            Long id = selectedInfo.getRawContactId();
            boolean isSelected = this.selectedItems.containsKey(id);
            if (checked && !isSelected) {
                this.selectedItems.put(id, selectedInfo);
            }
            if (!checked && isSelected) {
                this.selectedItems.remove(id);
                return;
            }
            return;
        }
        // Refused items get an error tip and their row is unchecked, so the list never shows a
        // check the map lacks.
        showTips(R.drawable.common_tips_error_icon, getResources().getString(R.string.str_vcard_send_error), "");
        this.listView.setItemChecked(this.headerCount + checkedItemPosition, false);
    }

    protected ContactsItemInfo getCachedInfo(Long id) {
        // Builds a fresh map on each call; on a miss a new empty ContactsItemInfo is returned
        // instead of null.
        HashMap map = createInfoMap();
        return map.containsKey(id) ? (ContactsItemInfo) map.get(id) : new ContactsItemInfo();
    }

    /**
     * Empty here, so getCachedInfo always misses and restorePreviousSelection adds nothing unless
     * a subclass overrides this with id-to-info entries.
     */
    protected HashMap createInfoMap() {
        return new HashMap();
    }

    /**
     * Called for plain String rows; does nothing here.
     */
    protected void onItemStringSelected(String item, boolean isSelect) {
    }

    @Override
    protected void onItemCheckedChanged(int position, boolean checked) {
        // position is an adapter position without header rows; rows of any other type are ignored.
        Object item = this.contactAdapter.getItem(position);
        if (item instanceof ContactsItemInfo) {
            updateSelection(position, (ContactsItemInfo) item, checked);
        } else if (item instanceof String) {
            onItemStringSelected((String) item, checked);
        } else if (item instanceof Phone) {
            // A phone-book number is kept under the phone's id, the key checkItemById matches.
            Phone phone = (Phone) item;
            // A cached info with numbers is preferred; otherwise the phone is converted by the biz
            // ContactUtils, and either result passes the same ";" check.
            ContactsItemInfo cached = getCachedInfo(phone.getId());
            updateSelection(position, cached.getNumbers() != null ? cached
                    : com.huawei.rcs.modules.contacts.biz.ContactUtils.fromPhone(phone), checked);
        }
    }

    @Override
    protected void onSelectionChanged(List items) {
        // Order matters: unchecking after the recheck would wipe it, and restoring first lets the
        // restored ids be checked too.
        if (hasItems(items)) {
            isAtTop(items.size());
            restorePreviousSelection();
            checkSelectedItems(items);
        }
    }

    protected void checkSelectedItems(List items) {
        for (Map.Entry entry : (Set<Map.Entry>) this.selectedItems.entrySet()) {
            Long key = (Long) entry.getKey();
            ContactsItemInfo info = (ContactsItemInfo) entry.getValue();
            // While paused, rows are matched by id (Phone id or raw contact id); otherwise by the
            // stored info's contact id.
            if (isPaused) {
                checkItemById(items, key);
            } else {
                checkItemByInfo(items, info);
            }
        }
    }

    /**
     * Checks every row whose contact id, or Phone id, equals the info's contact id, not just the
     * first; index counts every item, so it tracks list rows below the header.
     */
    private void checkItemByInfo(List items, ContactsItemInfo info) {
        int index = 0;
        for (Object object : items) {
            if (object instanceof ContactsItemInfo) {
                ContactsItemInfo temp = (ContactsItemInfo) object;
                if (temp.getContactId() == info.getContactId()) {
                    this.listView.setItemChecked(this.headerCount + index, true);
                }
            } else if (object instanceof Phone && ((Phone) object).getId() == info.getContactId()) {
                this.listView.setItemChecked(this.headerCount + index, true);
            }
            index++;
        }
    }

    /**
     * Adapter index of the first ContactsItemInfo with the same contact id, or -1 when the adapter
     * has no list, the item is not a ContactsItemInfo or nothing matches; other rows still advance
     * the index.
     */
    protected int indexOfItem(Object item) {
        List searchedList = this.contactAdapter.getItems();
        if (searchedList != null) {
            int index = 0;
            for (Object object : searchedList) {
                if ((item instanceof ContactsItemInfo) && (object instanceof ContactsItemInfo)) {
                    ContactsItemInfo itemInfo = (ContactsItemInfo) item;
                    ContactsItemInfo temp = (ContactsItemInfo) object;
                    if (temp.getContactId() == itemInfo.getContactId()) {
                        return index;
                    }
                }
                index++;
            }
        }
        return -1;
    }

    /**
     * Stops at the first row whose Phone id or raw contact id equals id, so at most one row is
     * checked per entry.
     */
    private void checkItemById(List items, Long id) {
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if ((object instanceof Phone) && id.compareTo(Long.valueOf(((Phone) object).getId())) == 0) {
                this.listView.setItemChecked(this.headerCount + i, true);
                break;
            } else if ((object instanceof ContactsItemInfo) && id.compareTo(Long.valueOf(((ContactsItemInfo) object).getRawContactId())) == 0) {
                this.listView.setItemChecked(this.headerCount + i, true);
                break;
            }
        }
    }

    /**
     * Removes through the iterator so the map can change while it is walked; an empty ids list
     * clears the whole selection. contains compares the Long keys by value.
     */
    private void removeUnselected(List ids) {
        Iterator iter = this.selectedItems.entrySet().iterator();
        while (iter.hasNext()) {
            if (!ids.contains((Long) ((Map.Entry) iter.next()).getKey())) {
                iter.remove();
            }
        }
    }

    public ArrayList getSelectedItems() {
        // A new list of the stored infos, in HashMap iteration order rather than the order they
        // were checked.
        ArrayList selectedList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.selectedItems.entrySet()) {
            selectedList.add((ContactsItemInfo) entry.getValue());
        }
        return selectedList;
    }

    /**
     * Stores the info from createInfoMap, not the argument's own object, and replaces any value
     * already under that id.
     */
    protected void restorePreviousSelection() {
        if (this.previouslySelected != null && this.previouslySelected.size() > 0) {
            HashMap infoIdMap = createInfoMap();
            for (ContactsItemInfo info : (List<ContactsItemInfo>) this.previouslySelected) {
                Long id = info.getRawContactId();
                if (infoIdMap.containsKey(id)) {
                    this.selectedItems.put(id, (ContactsItemInfo) infoIdMap.get(id));
                }
            }
        }
    }

    public void updateTitleCount() {
        // Hands the number of selected entries to updateSelectionState.
        updateSelectionState(this.selectedItems.size());
    }

    @Override
    protected int getCheckedCount() {
        // Guards calls made before initData has created the map.
        return this.selectedItems == null ? 0 : this.selectedItems.size();
    }

    @Override
    protected void initData() {
        // Created here, so selection methods other than getCheckedCount and hasItems need initData
        // to have run first.
        this.selectedItems = new HashMap();
        this.tipsSlideInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.tips_bar_slide_in);
        super.initData();
    }

    @Override
    protected void loadArguments(Bundle args) {
        super.loadArguments(args);
        this.previouslySelected = (ArrayList) args.getSerializable("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        // Falls back to 40 when the argument is absent.
        this.maxCount = args.getInt("com.huawei.rcs.modules.contacts.SELECT_LIMITED_NUM", 40);
    }

    public void syncSelectedContacts(ArrayList selectedInfos) {
        // A null list leaves the selection untouched; otherwise entries missing from it are
        // dropped, checks are reapplied to the adapter's current items and the list is redrawn.
        if (selectedInfos != null) {
            List searchData = this.contactAdapter.getItems();
            removeUnselected(extractIds(selectedInfos));
            onSelectionChanged(searchData);
            this.contactAdapter.notifyDataSetChanged();
        }
    }

    public void showTips(int error, String errorMsg, String action) {
        this.tipsBar.setLeftIconResource(error);
        this.tipsBar.setMessage(errorMsg, R.color.rcs_red, action, R.color.rcs_red);
        this.tipsBar.setVisibility(View.VISIBLE);
        this.tipsBar.startAnimation(this.tipsSlideInAnimation);
        // The tips task is posted on a Handler bound to the calling thread's Looper and runs 2500
        // ms later.
        new Handler().postDelayed(new MultiSelectTipsTask(this), 2500);
    }
}
