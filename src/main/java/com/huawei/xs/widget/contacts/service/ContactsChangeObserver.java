/*
 * Routes notices from ContactsContentNotifier into the loader. A Phone triggers a presence
 * refresh, the contacts marker string a mobile-contact reload, the favourites marker string a
 * favourites reload, and a Context replaces the loader's context. The checks run in that order,
 * and other objects are ignored.
 */
package com.huawei.xs.widget.contacts.service;

import android.content.Context;

import com.huawei.rcs.contact.Phone;

import java.util.Observable;
import java.util.Observer;

class ContactsChangeObserver implements Observer
{
    final ContactDataLoader loader;
    ContactsChangeObserver(ContactDataLoader loader)
    {
        this.loader = loader;
    }

    private boolean isContactsChanged(Object obj)
    {
        // Must match exactly the string that ChangeHandler sends.
        return ((obj instanceof String)) && ("Contacts.CONTENT_URI".equals(obj));
    }

    private boolean isFavouritesChanged(Object obj)
    {
        return ((obj instanceof String)) && ("FavoriteDbManager.CONTENT_URI".equals(obj));
    }

    @Override
    public void update(Observable observable, Object obj)
    {
        if ((obj instanceof Phone))
            this.loader.refreshPresence((Phone)obj);
        else if (isContactsChanged(obj))
            this.loader.loadMobileContacts();
        else if (isFavouritesChanged(obj))
            this.loader.submitLoadFavourites();
        else if ((obj instanceof Context))
        {
            this.loader.context = (Context)obj;
        }
    }
}
