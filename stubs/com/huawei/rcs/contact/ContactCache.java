/*
 * Stand-in for the vendor RCS SDK's internal contact cache (com.huawei.rcs.contact.ContactCache):
 * photos by contact id and numbers by contact, read from the contacts provider on demand.
 */
package com.huawei.rcs.contact;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class ContactCache {

    private static final ContactCache INSTANCE = new ContactCache();

    private final Map<Long, Object> numbersByContact = new HashMap<Long, Object>();
    private final Map<Long, PhoneInfo> phoneInfos = new HashMap<Long, PhoneInfo>();

    public static ContactCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getPhoto(long contactId) {
        return ContactApi.loadPhoto(null, contactId);
    }

    /** Phone ids by contact id; empty, so callers read the contacts provider. */
    public Map getNumbersByContact() {
        return numbersByContact;
    }

    public Map getPhoneInfos() {
        return phoneInfos;
    }
}
