/*
 * Takes the item picked in the choose pop window and, when it has the form of a number, searches
 * contacts for it at the stored index and closes the list popup.
 */
package com.huawei.rcs.modules.contacts.db.local;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;

class ContactsAllChooseResultListener implements
        XSWChoosePopWindow.OnChooseResultListener {

    final ContactsAllChooseCallback parent;
    private final int index;

    ContactsAllChooseResultListener(ContactsAllChooseCallback parent,
            int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void chooseResult(String pickItem) {
        // Only digits pass, optionally after one leading plus: "+123" and "123" match, while
        // "12-3" does not and is ignored.
        if (pickItem.matches("\\+\\d*")
                || pickItem.matches("\\d*")) {
            FRA_ContactsAll_Contacts.searchContacts(this.parent.fragment, pickItem,
                    index);
            this.parent.fragment.contactListView.dismissPopup();
        }
    }
}
