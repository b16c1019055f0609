/*
 * Stand-in for the vendor RCS SDK's contact API (com.huawei.rcs.contact.ContactApi). Contacts,
 * numbers and favourites (starred) are read from Android's contacts provider; the RCS capability
 * of a number is what the network told (CapabilityApi), and each capability answer is sent as the
 * local broadcast "com.huawei.rcs.contact.PHONEINFO_CHANGED" with the Phone under "phone".
 */
package com.huawei.rcs.contact;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.huawei.rcs.system.SysApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ContactApi {

    public static final String EVENT_PHONEINFO_CHANGED = "com.huawei.rcs.contact.PHONEINFO_CHANGED";
    public static final String PARAM_PHONE = "phone";

    /** Number of the operator's service account (the RCS team chat). */
    private static final String SERVICES_NUMBER = "10086";

    private static final String[] PHONE_COLUMNS = new String[] {
        ContactsContract.CommonDataKinds.Phone._ID,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        "sort_key",
        ContactsContract.CommonDataKinds.Phone.TYPE,
        ContactsContract.CommonDataKinds.Phone.STARRED
    };

    private static Context appContext;
    private static MyInfo myInfo;

    private ContactApi() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        myInfo = new MyInfo(appContext);
    }

    public static MyInfo getMyInfo() {
        if (myInfo == null && appContext != null) {
            myInfo = new MyInfo(appContext);
        }
        return myInfo;
    }

    public static String getServicesNumber() {
        return SERVICES_NUMBER;
    }

    public static boolean isPresenceEnable() {
        return false;
    }

    /** The phone entry for a number: a contact's entry, or a bare entry named by its number. */
    public static Phone getPhone(String number) {
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        String key = numberKey(number);
        for (Phone phone : readPhones(null, null)) {
            if (key.equals(numberKey(phone.number))) {
                return phone;
            }
        }
        Phone stranger = new Phone(0, 0, number, number, number, 2);
        applyCapability(stranger);
        return stranger;
    }

    public static Contact getContact(long contactId) {
        List<Phone> phones = readPhones(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                new String[] {String.valueOf(contactId)});
        ContactRecord contact = new ContactRecord();
        contact.setId(contactId);
        contact.setPhones(new ArrayList<Phone>(phones));
        if (!phones.isEmpty()) {
            contact.setDisplayName(phones.get(0).displayname);
            contact.setSortkey(phones.get(0).sortkey);
        }
        return contact;
    }

    /** The contact that owns a number, or null. */
    public static Contact getContact(String number) {
        Phone phone = getPhone(number);
        return phone == null || phone.contactId <= 0 ? null : getContact(phone.contactId);
    }

    /** Contact rows sorted by sort key; type 2 keeps RCS users only. */
    public static List getContactSummaryList(int type) {
        List<ContactSummary> result = new ArrayList<ContactSummary>();
        for (ContactSummary summary : summaries(readPhones(null, null))) {
            if (type != 2 || summary.rcsUser) {
                result.add(summary);
            }
        }
        return result;
    }

    public static int getFavoriteContactCount() {
        return getFavoriteContactList(Integer.MAX_VALUE).size();
    }

    public static List getFavoriteContactList(int max) {
        List<ContactSummary> all = summaries(readPhones(
                ContactsContract.CommonDataKinds.Phone.STARRED + "=1", null));
        return all.size() > max ? new ArrayList<ContactSummary>(all.subList(0, max)) : all;
    }

    /**
     * Phones whose number or name contains the key (all phones for an empty key); type 2 keeps
     * RCS users only.
     */
    public static List searchPhone(String key, int type, boolean exact) {
        List<Phone> result = new ArrayList<Phone>();
        for (Phone phone : readPhones(null, null)) {
            if ((type != 2 || phone.rcsUser) && matches(phone, key, exact)) {
                result.add(phone);
            }
        }
        return result;
    }

    /** Contacts whose name or a number contains the keyword, with the matched span. */
    public static List searchContact(String keyword, int type) {
        List<ContactSummary> result = new ArrayList<ContactSummary>();
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        String lower = keyword.toLowerCase();
        LinkedHashMap<Long, ContactSummary> byId = new LinkedHashMap<Long, ContactSummary>();
        for (Phone phone : readPhones(null, null)) {
            if (byId.containsKey(phone.contactId) || (type == 2 && !phone.rcsUser)) {
                continue;
            }
            String name = phone.displayname == null ? "" : phone.displayname;
            int at = name.toLowerCase().indexOf(lower);
            String content = name;
            if (at < 0 && phone.number != null) {
                at = phone.number.indexOf(keyword);
                content = phone.number;
            }
            if (at >= 0) {
                ContactSummary summary = summary(phone);
                summary.searchMatchContent = content;
                summary.searchMatchBegin = at;
                summary.searchMatchEnd = at + keyword.length();
                byId.put(phone.contactId, summary);
            }
        }
        result.addAll(byId.values());
        return result;
    }

    /**
     * People the user may know: numbers the network reported as RCS users that are not among the
     * contacts.
     */
    public static List<Recommend> getRecommendList() {
        List<Recommend> result = new ArrayList<Recommend>();
        if (appContext == null) {
            return result;
        }
        java.util.Set<String> known = new java.util.HashSet<String>();
        for (Phone phone : readPhones(null, null)) {
            known.add(numberKey(phone.number));
        }
        java.util.Map<?, ?> capabilities = CapabilityApi.getInstance(appContext).getCapabilities();
        for (java.util.Map.Entry<?, ?> entry : capabilities.entrySet()) {
            String key = (String) entry.getKey();
            if (((Capability) entry.getValue()).rcsUser && !known.contains(key)) {
                result.add(new Recommend(key, key, "", null));
            }
        }
        return result;
    }

    /**
     * Writes the contact as a vCard 2.1 file (name and numbers) into the SDK's vcard folder and
     * returns its path, which the callers hand to Conversation.sendVcard; null if it can't be made.
     */
    public static String makeVcard(long contactId) {
        Contact contact = getContact(contactId);
        if (contact == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\r\nVERSION:2.1\r\n");
        sb.append("N:").append(contact.getDisplayName() == null ? "" : contact.getDisplayName())
            .append("\r\n");
        sb.append("FN:").append(contact.getDisplayName() == null ? "" : contact.getDisplayName())
            .append("\r\n");
        for (Object o : contact.getPhones()) {
            sb.append("TEL;CELL:").append(((Phone) o).number).append("\r\n");
        }
        sb.append("END:VCARD\r\n");
        File file = new File(SysApi.DEFAULT_FILE_STORED_LOCATION + File.separator + "vcard",
                "contact" + contactId + ".vcf");
        try {
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(sb.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** Sends the network's capability answer for a number, if the network knows it. */
    static void queryCapability(String number) {
        if (appContext != null && CapabilityApi.getInstance(appContext).getCapabilities()
                .containsKey(numberKey(number))) {
            sendPhoneInfoChanged(getPhone(number));
        }
    }

    /**
     * Network side of the stand-in: the network reports the capability of a number (RCS user or
     * not); the SDK records it and sends PHONEINFO_CHANGED.
     */
    public static void onCapabilityReceived(String number, boolean rcsUser) {
        CapabilityApi.getInstance(appContext).putCapability(numberKey(number), rcsUser);
        sendPhoneInfoChanged(getPhone(number));
    }

    private static void sendPhoneInfoChanged(Phone phone) {
        Intent intent = new Intent(EVENT_PHONEINFO_CHANGED);
        intent.putExtra(PARAM_PHONE, phone);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    static Bitmap loadPhoto(Context context, long contactId) {
        Context ctx = context != null ? context : appContext;
        if (ctx == null || contactId <= 0) {
            return null;
        }
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        InputStream in = null;
        try {
            in = ContactsContract.Contacts.openContactPhotoInputStream(ctx.getContentResolver(), uri);
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (java.io.IOException e) {
                    // nothing to do
                }
            }
        }
    }

    /** Last 11 digits of a number, the key numbers are compared by. */
    static String numberKey(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        return digits.length() > 11 ? digits.substring(digits.length() - 11) : digits;
    }

    private static boolean matches(Phone phone, String key, boolean exact) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        if (exact) {
            return numberKey(key).equals(numberKey(phone.number));
        }
        return (phone.number != null && phone.number.contains(key))
            || (phone.displayname != null && phone.displayname.toLowerCase().contains(key.toLowerCase()));
    }

    private static List<Phone> readPhones(String selection, String[] args) {
        List<Phone> phones = new ArrayList<Phone>();
        if (appContext == null) {
            return phones;
        }
        Cursor cursor = null;
        try {
            cursor = appContext.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONE_COLUMNS, selection, args,
                "sort_key asc");
            while (cursor != null && cursor.moveToNext()) {
                Phone phone = new Phone(cursor.getLong(0), cursor.getLong(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getInt(5));
                applyCapability(phone);
                phones.add(phone);
            }
        } catch (RuntimeException e) {
            // no contacts provider on this device
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return phones;
    }

    private static void applyCapability(Phone phone) {
        if (appContext != null) {
            Capability capability = (Capability) CapabilityApi.getInstance(appContext)
                .getCapabilities().get(numberKey(phone.number));
            phone.rcsUser = capability != null && capability.rcsUser;
            phone.status = phone.rcsUser ? 0 : 1;
        }
    }

    private static List<ContactSummary> summaries(List<Phone> phones) {
        LinkedHashMap<Long, ContactSummary> byId = new LinkedHashMap<Long, ContactSummary>();
        for (Phone phone : phones) {
            ContactSummary summary = byId.get(phone.contactId);
            if (summary == null) {
                byId.put(phone.contactId, summary(phone));
            } else if (phone.rcsUser) {
                summary.rcsUser = true;
            }
        }
        return new ArrayList<ContactSummary>(byId.values());
    }

    private static ContactSummary summary(Phone phone) {
        ContactSummary summary = new ContactSummary();
        summary.contactId = phone.contactId;
        summary.displayName = phone.displayname;
        summary.sortkey = phone.sortkey;
        summary.rcsUser = phone.rcsUser;
        return summary;
    }

    /** Contact filled by this package (Contact's setters are protected). */
    static class ContactRecord extends Contact {
    }
}
