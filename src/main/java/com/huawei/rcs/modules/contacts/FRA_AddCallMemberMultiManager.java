/*
 * Manages a multi-select list for adding call members that mixes selected contacts with stranger
 * numbers from the STRANGER_NUMBER argument. Checking or unchecking a stranger number edits that
 * list and adjusts selectedCount. getSelectedList places the strangers before the parent's items.
 * The right button gathers contact numbers plus strangers and publishes them as
 * MULTI_CALL_NUMBERS.
 */
package com.huawei.rcs.modules.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactSelectionNotifier;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import java.util.ArrayList;
import java.util.List;

public class FRA_AddCallMemberMultiManager extends FRA_SelectManagerBase {
    /**
     * Size of the stranger list at load time. onStringChecked does not update it afterwards.
     */
    private int strangerCount;
    /**
     * Null when the argument bundle has no such list.
     */
    private ArrayList strangerNumbers;

    /**
     * Contact numbers come first, then strangers, so two contacts and one stranger give three
     * entries. With no selected items, the stranger list itself is returned, not a copy, and it
     * may be null.
     */
    private ArrayList collectCallNumbers() {
        ArrayList selectList = getSelectedItems();
        ArrayList callNumbers;
        if (selectList != null) {
            callNumbers = new ArrayList();
            for (ContactsItemInfo info : (ArrayList<ContactsItemInfo>) selectList) {
                callNumbers.add(info.getNumbers());
            }
            if (this.strangerNumbers != null) {
                callNumbers.addAll(this.strangerNumbers);
            }
            return callNumbers;
        }
        callNumbers = this.strangerNumbers;
        return callNumbers;
    }

    @Override
    protected void updateDivider(int state) {
        super.updateDivider(state);
        // The manager list has no header, so the strangers are rows 0 to strangerCount - 1 and the
        // hint applies when 0 < state < strangerCount. For example, with 4 strangers states 1 to 3
        // get it.
        if (state > 0 && state < this.strangerCount) {
            this.dividerLetter.setText(getString(R.string.str_stranger_number));
        }
    }

    @Override
    protected void loadArguments(Bundle bundle) {
        super.loadArguments(bundle);
        this.strangerNumbers = bundle.getStringArrayList("com.huawei.rcs.modules.contacts.STRANGER_NUMBER");
        // Set after the list is read, so the count matches the argument.
        this.strangerCount = updateEmptyState();
    }

    @Override
    protected void onStringChecked(String phoneNumber, boolean isSelected) {
        // The list and selectedCount change only when the state actually flips, so a repeated
        // check or uncheck leaves the count alone. strangerNumbers must not be null here.
        boolean num = this.strangerNumbers.contains(phoneNumber);
        if (isSelected && !num) {
            this.strangerNumbers.add(phoneNumber);
            this.selectedCount++;
        }
        if (!isSelected && num) {
            this.strangerNumbers.remove(phoneNumber);
            this.selectedCount--;
        }
    }

    public ArrayList getStrangerNumbers() {
        return this.strangerNumbers;
    }

    @Override
    protected List getSelectedList() {
        List list = super.getSelectedList();
        if (this.strangerNumbers != null) {
            // Inserting at index 0 keeps the strangers in front, in their own order. For example,
            // strangers [s1, s2] and items [c1] give [s1, s2, c1].
            list.addAll(0, this.strangerNumbers);
        }
        return list;
    }

    protected int updateEmptyState() {
        // Returns 0 when the list is missing, otherwise its size.
        return this.strangerNumbers == null ? 0 : this.strangerNumbers.size();
    }

    @Override
    public void onRightClick(View v) {
        Intent intent = new Intent();
        // The value may be null if nothing is selected and no stranger list was given.
        intent.putExtra("com.huawei.rcs.modules.contacts.MULTI_CALL_NUMBERS", collectCallNumbers());
        // The numbers are posted to ContactSelectionNotifier instead of being set as an activity result.
        ContactSelectionNotifier.getInstance().notifyObservers(intent);
    }
}
