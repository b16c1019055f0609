/*
 * Single-choice picker: the list is set to single-choice mode and uses ADA_PhoneSingleSelect, and
 * a click on a row below the header is passed as a Phone to onPhoneSelected or as a
 * ContactsItemInfo to onContactSelected for subclasses to handle.
 */
package com.huawei.rcs.modules.contacts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneBase;
import com.huawei.rcs.modules.contacts.adapter.ADA_PhoneSingleSelect;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

public abstract class FRA_ContactsSingleSelect extends FRA_ContactsSelectBase {

    protected abstract void onContactSelected(ContactsItemInfo info);

    protected abstract void onPhoneSelected(Phone phone);

    @Override
    protected void configureListView() {
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected ADA_PhoneBase createAdapter() {
        return new ADA_PhoneSingleSelect(context, portraitLoader, headerCount);
    }

    @Override
    protected void handleItemClick(AdapterView parent, View view, int position, long id) {
        // Header rows are ignored, and headerCount is subtracted to reach the adapter item; other
        // item types do nothing.
        if (!isHeaderPosition(position)) {
            Object object = contactAdapter.getItem(position - headerCount);
            if (object instanceof Phone) {
                onPhoneSelected((Phone) object);
            }
            if (object instanceof ContactsItemInfo) {
                onContactSelected((ContactsItemInfo) object);
            }
        }
    }

    @Override
    protected boolean shouldReload() {
        // Unlike the multi-select picker, this picker always asks for a reload.
        return true;
    }

    /**
     * Single-select pickers have no header entries.
     */
    protected void setupHeaderItems() {
    }
}
