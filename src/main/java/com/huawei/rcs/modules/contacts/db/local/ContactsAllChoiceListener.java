/*
 * Turns a number selection into an action on FRA_ContactsAll_Contacts: one number is handled at
 * once, while several numbers open a bottom pop-up whose pick ContactsAllPhoneChooseListener
 * passes back with the same type.
 */
package com.huawei.rcs.modules.contacts.db.local;

import android.view.Gravity;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.contacts.adapter.SelectionCallback;

class ContactsAllChoiceListener implements SelectionCallback {

    final FRA_ContactsAll_Contacts fragment;

    ContactsAllChoiceListener(FRA_ContactsAll_Contacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumberSelected(String number, int type) {
        // The list view is reset before the slide action runs.
        fragment.contactListView.reset();
        fragment.handleSlideAction(number, type);
    }

    @Override
    public void onNumbersSelected(String[] numbers, int type) {
        XSWChoosePopWindow chooseWindow = new XSWChoosePopWindow(fragment.context, numbers, type);
        chooseWindow.showAtLocation(fragment.contactListView, Gravity.BOTTOM, 0, 0);
        // The result listener keeps this instance and the type, so the picked number reaches the
        // same fragment.
        chooseWindow.setOnChooseResultListener(new ContactsAllPhoneChooseListener(this, type));
    }
}
