/*
 * Removes one favourite, named by the number in the clicked view's tag. It clears that contact's
 * checked flag in the contacts database, drops the number from the owner's list, and redraws the
 * grid and view.
 */
package com.huawei.rcs.modules.contacts;

import android.text.TextUtils;
import android.view.View;

import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.ContactEventNotifier;

class FavouritesDeleteClickListener implements View.OnClickListener {
    final FRA_ContactsFavourites owner;

    FavouritesDeleteClickListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        String number = view.getTag().toString();
        if (!TextUtils.isEmpty(number)) {
            // The owner stays detached from ContactEventNotifier across the database update, the
            // list change and the redraw, and is reattached at the end.
            ContactEventNotifier.getInstance().deleteObserver(this.owner);
            ContactsItemInfo ci = DBContacts.lookForContact(number);
            if (ci != null) {
                ci.setChecked(false);
                this.owner.contactsDb.updateContact(ci);
            }
            // The number leaves the list even when no database contact matched it.
            this.owner.favourites.remove(number);
            this.owner.refreshGrid();
            this.owner.updateView();
            ContactEventNotifier.getInstance().addObserver(this.owner);
        }
    }
}
