/*
 * Handles the contact picker's result for favourites. Each selected contact is looked up in the
 * contacts database by number, marked checked and saved. The numbers that matched are appended to
 * the owner's favourites list. The view is then refreshed and the activity finished with those
 * numbers.
 */
package com.huawei.rcs.modules.contacts;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.xs.widget.base.frame.FrameItemFactory;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.ContactEventNotifier;

import java.util.ArrayList;

class FavouritesResultListener implements FrameItemFactory {
    final FRA_ContactsFavourites owner;

    FavouritesResultListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Activity activity, Intent dt) {
        ArrayList selected = (ArrayList) dt
                .getSerializableExtra("com.huawei.rcs.modules.contacts.HAD_SELECTED_MULTI_CONTACTS");
        // A missing or empty selection returns early, before the observer is detached, so the
        // registration and the list stay untouched.
        if (selected == null || selected.isEmpty()) {
            return;
        }
        // The owner stays detached from ContactEventNotifier for the whole loop of database
        // updates.
        ContactEventNotifier.getInstance().deleteObserver(this.owner);
        ArrayList successNumbers = new ArrayList();
        for (int i = 0; i < selected.size(); i++) {
            ContactsItemInfo ci = DBContacts
                    .lookForContact(((ContactsItemInfo) selected.get(i)).getNumber());
            if (ci != null) {
                ci.setChecked(true);
                this.owner.contactsDb.updateContact(ci);
                // Only numbers with a database match are kept; for example, three picked contacts
                // with one unknown number add two favourites.
                successNumbers.add(((ContactsItemInfo) selected.get(i)).getNumber());
            }
        }
        ContactEventNotifier.getInstance().addObserver(this.owner);
        this.owner.favourites.addAll(successNumbers);
        this.owner.updateView();
        ContactUtils.finishWithSelected(activity, successNumbers);
    }
}
