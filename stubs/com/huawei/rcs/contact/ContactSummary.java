/*
 * Stand-in for the vendor RCS SDK's contact list row (com.huawei.rcs.contact.ContactSummary), as
 * returned by ContactApi.getContactSummaryList / searchContact / getFavoriteContactList.
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;

public class ContactSummary {

    long contactId;
    String displayName;
    String sortkey;
    boolean rcsUser;
    String searchMatchContent;
    int searchMatchBegin = -1;
    int searchMatchEnd = -1;

    public long getContactId() {
        return contactId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSortkey() {
        return sortkey;
    }

    public boolean isRcsUser() {
        return rcsUser;
    }

    public Bitmap getPhoto(Context context) {
        return ContactApi.loadPhoto(context, contactId);
    }

    public String getSearchMatchContent() {
        return searchMatchContent;
    }

    public int getSearchMatchBegin() {
        return searchMatchBegin;
    }

    public int getSearchMatchEnd() {
        return searchMatchEnd;
    }
}
