/*
 * Content URIs for the provider's contacts and newFriend tables, with BaseColumns supplying the
 * standard _ID column name.
 */
package com.huawei.xs.widget.contacts.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class RcsUris implements BaseColumns {
    public static final Uri CONTACTS_URI = Uri.parse("content://com.huawei.rcs.phonercsprovider/contacts");
    public static final Uri NEW_FRIEND_URI = Uri.parse("content://com.huawei.rcs.phonercsprovider/newFriend");
}
