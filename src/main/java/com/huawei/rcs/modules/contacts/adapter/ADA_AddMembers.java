/*
 * Multi-select adapter that stops people already in the target list from being picked again. A row
 * whose number is in the excluded list gets a disabled box shown as checked, and the row reports
 * itself as not enabled. Numbers are normalised before lookup. Phone numbers go through
 * PhoneUtils.getOnlyUri. ContactsItemInfo numbers go through DBContactsUtil.formatNumber when
 * ContactsDataManager is enabled, and through getOnlyUri otherwise.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.system.SysApi.PhoneUtils;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;

public class ADA_AddMembers extends ADA_PhoneMultiSelect {

    /**
     * Matched with contains, so entries must already be in the normalised form produced by
     * isAlreadyMember; null turns the check off.
     */
    private final ArrayList excludedNumbers;

    public ADA_AddMembers(Context context, XSContactPortraitLoader portraitLoader, int currentFunction,
            ArrayList addedMembers) {
        super(context, portraitLoader, currentFunction);
        // The caller's list is kept by reference, so later changes to it change which rows count
        // as members.
        this.excludedNumbers = addedMembers;
    }

    @Override
    protected void bindCheckState(ViewGroup parent, CheckedTextView checkBox, int position) {
        boolean isAlreadyMember = isAlreadyMember(position);

        // Existing members get a disabled box that is shown as checked.
        checkBox.setEnabled(!isAlreadyMember);

        if (!isAlreadyMember) {
            super.bindCheckState(parent, checkBox, position);
        } else {
            checkBox.setChecked(true);
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // A row is selectable only if it is not already a member and the parent class also allows
        // it.
        return !isAlreadyMember(position) && super.isEnabled(position);
    }

    private boolean isAlreadyMember(int position) {
        if (excludedNumbers == null) {
            return false;
        }

        boolean isAlreadyMember = false;
        // Items that are neither Phone nor ContactsItemInfo, such as plain number strings, are
        // never treated as members.
        Object item = getItem(position);
        if (item instanceof Phone) {
            String exportNumber = PhoneUtils.getOnlyUri(((Phone) item).getNumber());
            isAlreadyMember = excludedNumbers.contains(exportNumber);
        } else if (item instanceof ContactsItemInfo) {
            String exportNumber;
            if (ContactsDataManager.getInstance().isEnabled()) {
                exportNumber = DBContactsUtil.formatNumber(((ContactsItemInfo) item)
                        .getNumber());
            } else {
                exportNumber = PhoneUtils
                        .getOnlyUri(((ContactsItemInfo) item).getNumber());
            }
            isAlreadyMember = excludedNumbers.contains(exportNumber);
        }

        return isAlreadyMember;

    }

}
