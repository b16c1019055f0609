/*
 * Receives the number picked in the choose pop-up and passes it, with the stored phone type, to
 * the fragment's handleSlideAction, then resets the list.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;

class ContactsAllPhoneChooseListener implements XSWChoosePopWindow.OnChooseResultListener {

    final ContactsAllChoiceListener owner;

    private final int type;

    ContactsAllPhoneChooseListener(ContactsAllChoiceListener owner, int phoneType) {
        this.owner = owner;
        this.type = phoneType;
    }

    @Override
    public void chooseResult(String number) {
        // Only digits, optionally led by one plus sign, pass: "+8613" is accepted, "13-5" is not;
        // an empty string also matches \d*.
        if (number.matches("\\+\\d*") || number.matches("\\d*")) {
            owner.fragment.handleSlideAction(number, type);
            owner.fragment.contactListView.reset();
        }
    }
}
