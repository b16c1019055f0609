/*
 * Stand-in for the vendor RCS SDK's phone entry (com.huawei.rcs.contact.Phone): one number of a
 * contact, with its RCS capability. Serializable, as it travels in the
 * "com.huawei.rcs.contact.PHONEINFO_CHANGED" broadcast under extra "phone".
 */
package com.huawei.rcs.contact;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

public class Phone implements Serializable {

    private static final long serialVersionUID = 1L;

    long id;
    long contactId;
    String number;
    String displayname;
    String sortkey;
    int type;
    int status = 1;
    boolean rcsUser;
    Presence presence;

    Phone(long id, long contactId, String number, String displayname, String sortkey, int type) {
        this.id = id;
        this.contactId = contactId;
        this.number = number;
        this.displayname = displayname;
        this.sortkey = sortkey;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public long getContactId() {
        return contactId;
    }

    public String getNumber() {
        return number;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getSortkey() {
        return sortkey;
    }

    /** Phone type of the contacts provider (2 = mobile). */
    public int getType() {
        return type;
    }

    /** Presence status: 0 online, 1 offline. */
    public int getStatus() {
        return status;
    }

    public boolean isRcsUser() {
        return rcsUser;
    }

    public Presence getPresence() {
        return presence;
    }

    /** The contact's photo from the contacts provider, or null. */
    public Bitmap getPhoto(Context context) {
        return contactId > 0 ? ContactApi.loadPhoto(context, contactId) : null;
    }

    /** Asks the network for this number's capability; the answer comes as PHONEINFO_CHANGED. */
    public void queryCapability(Context context) {
        ContactApi.queryCapability(number);
    }
}
