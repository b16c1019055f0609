/*
 * Stand-in for the vendor RCS SDK's favourites store (com.huawei.rcs.contact.FavoriteDbManager):
 * favourites are the starred contacts of the contacts provider.
 */
package com.huawei.rcs.contact;

import android.net.Uri;
import android.provider.ContactsContract;

public class FavoriteDbManager {

    public static final Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;

    private FavoriteDbManager() {
    }
}
