package com.huawei.xs.widget.contacts.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;

import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VcardMessage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Hands a number or a received vCard to the phone's contacts app: create a contact, add to an
 * existing one, open the contact, or invite the number by SMS.
 */
public final class XSContactUtil {

    private static final String TAG = "XSContactUtil";

    private XSContactUtil() {
    }

    /** Adds the number to a new or an existing contact. */
    public static void addContact(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        start(context, intent);
    }

    /** Adds the vCard's name and number to a new or an existing contact. */
    public static void addToContact(Context context, VcardMessage vcard) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, vcard.getName());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, vcard.getNumber());
        start(context, intent);
    }

    /** Creates a contact from the vCard's name and number. */
    public static void createContact(Context context, VcardMessage vcard) {
        createContact(context, vcard.getName(), vcard.getNumber());
    }

    /** Creates a contact with the name (may be null) and number. */
    public static void createContact(Context context, String name, String number) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        if (name != null) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        start(context, intent);
    }

    /** Creates a contact with photo, name and number; the contacts app answers requestCode. */
    public static void saveContact(Activity activity, Bitmap photo, String name, String number,
            int requestCode) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        if (name != null) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        if (photo != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            ContentValues row = new ContentValues();
            row.put(ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            row.put(ContactsContract.CommonDataKinds.Photo.PHOTO, out.toByteArray());
            ArrayList<ContentValues> data = new ArrayList<ContentValues>();
            data.add(row);
            intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);
        }
        startForResult(activity, intent, requestCode);
    }

    /** Lets the user pick an existing contact to add the number to. */
    public static void selectContact(Activity activity, String number, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        startForResult(activity, intent, requestCode);
    }

    /** Opens the contact that owns the number, or offers to create one when none does. */
    public static void openContactDetail(Activity activity, String number, int requestCode) {
        Contact contact = ContactApi.getContact(number);
        if (contact == null) {
            selectContact(activity, number, requestCode);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.withAppendedPath(
            ContactsContract.Contacts.CONTENT_URI, String.valueOf(contact.getId())));
        startForResult(activity, intent, requestCode);
    }

    /** Invites the number by SMS. */
    public static void inviteContact(Activity activity, String number, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        startForResult(activity, intent, requestCode);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogApi.e(TAG, "no contacts app: " + e.getMessage());
        }
    }

    private static void startForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            LogApi.e(TAG, "no app for " + intent.getAction() + ": " + e.getMessage());
        }
    }
}
