/*
 * Helpers shared by the contacts tests: signing in, polling until a background result shows,
 * looking up a number in ContactsDataManager's list, ticking a picker row, and faking the phone's
 * contacts provider. waitFor alternates real sleeps with looper ticks, so both background threads
 * and main-looper work can progress. addPhoneContact registers the nested PhoneContacts provider
 * under the ContactsContract authority on first use and inserts through the content resolver, so
 * the app reads those rows as it would read the system provider's.
 */
package com.huawei.rcs.modules.contacts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.huawei.rcs.TestSupport;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.login.LoginTestSupport;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shared steps of the contacts tests: sign in, let the app run, the phone's contacts app. */
public final class ContactsTestSupport {

    private ContactsTestSupport() {
    }

    /** Lets background loaders and the main looper (its clock too) run until the condition holds. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Runs at most 300 rounds of a 10 ms sleep plus a 10 ms clock advance, about 3 s each of
        // real and looper time. The condition is checked before each round, so one that already
        // holds costs no waiting.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            TestSupport.idleFor(10);
        }
        // A final check turns a timeout into a failed assertion instead of a quiet return.
        assertTrue(done.call());
    }

    /** Whether the app's local contacts (the list the contacts tab shows) hold the number. */
    static boolean hasLocalContact(String number) {
        // The list is copied first, so a loader changing it during the loop does not disturb the
        // iteration. Each item is cast to ContactsItemInfo.
        for (Object item : new ArrayList<Object>(ContactsDataManager.getInstance().getContactList())) {
            if (number.equals(((ContactsItemInfo) item).getNumber())) {
                return true;
            }
        }
        return false;
    }

    static void signIn() {
        // The application is selected before LoginTestSupport signs in.
        TestSupport.useThisApplication();
        LoginTestSupport.signIn();
    }

    /** Ticks the row of a picker's list whose phone or conversation has the number. */
    public static void tick(ListView list, String number) {
        shadowOf(list).populateItems();
        // Starts past the header views, which are not picker items. The first row whose Phone or
        // Conversation number matches is clicked, and idle() runs what the click posted.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof Phone && number.equals(((Phone) item).getNumber())
                    || item instanceof Conversation && number.equals(((Conversation) item).getNumber())) {
                list.performItemClick(list.getChildAt(i), i, i);
                TestSupport.idle();
                return;
            }
        }
        // A missing row fails the test instead of passing over it.
        throw new AssertionError("no row for " + number);
    }

    /** Puts a contact into the phone's contacts app, which tells its observers. */
    public static void addPhoneContact(long contactId, String name, String number, boolean starred) {
        // The fake provider is registered on first use, so tests may call this at any point.
        PhoneContacts.ensure();
        ContentValues values = new ContentValues();
        values.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId);
        values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, name);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        // The flag is stored as 1 or 0; query's starred filter compares against Integer 1.
        values.put(ContactsContract.CommonDataKinds.Phone.STARRED, starred ? 1 : 0);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
    }

    /**
     * The phone's contacts app as far as the contacts module reads it: phone rows of
     * ContactsContract (data/phones), each with its contact id, name, number and starred flag.
     */
    public static class PhoneContacts extends ContentProvider {

        /**
         * This order is the layout of every stored row: query reads the contact id at index 1 and
         * the starred flag at index 6.
         */
        private static final String[] COLUMNS = new String[] {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            "sort_key",
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.STARRED
        };

        /**
         * Rows live only in this provider instance and are never removed.
         */
        private final List<Object[]> rows = new ArrayList<Object[]>();

        /**
         * The provider is set up only when no client can be acquired for the authority, so
         * repeated calls keep the first instance and its rows.
         */
        static void ensure() {
            if (RuntimeEnvironment.getApplication().getContentResolver()
                    .acquireContentProviderClient(ContactsContract.AUTHORITY) == null) {
                Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only paths under /data/phones are answered; every other query returns null.
            if (!uri.getPath().startsWith("/data/phones")) {
                return null;
            }
            // A null projection returns all of COLUMNS.
            String[] columns = projection != null ? projection : COLUMNS;
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows) {
                // Selections are matched by prefix, not parsed. One starting with the contact-id
                // column keeps rows whose id as text equals args[0]: with args {"7"}, only rows
                // added with contactId 7 remain. One starting with the starred column keeps
                // starred rows.
                if (selection != null && selection.startsWith(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                        && !String.valueOf(row[1]).equals(args[0])) {
                    continue;
                }
                if (selection != null && selection.startsWith(ContactsContract.CommonDataKinds.Phone.STARRED)
                        && !Integer.valueOf(1).equals(row[6])) {
                    continue;
                }
                Object[] values = new Object[columns.length];
                // Each requested column is filled from the stored column of the same name; a name
                // not in COLUMNS stays null.
                for (int i = 0; i < columns.length; i++) {
                    for (int j = 0; j < COLUMNS.length; j++) {
                        if (COLUMNS[j].equals(columns[i])) {
                            values[i] = row[j];
                        }
                    }
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids run 1, 2, 3 in insertion order, because rows are never removed.
            long id = rows.size() + 1;
            String name = values.getAsString(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            // sort_key holds the lower-cased name, or null when there is no name, and TYPE is
            // fixed at 2 for every row.
            rows.add(new Object[] {id, values.getAsLong(ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
                values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER), name,
                name == null ? null : name.toLowerCase(), 2,
                values.getAsInteger(ContactsContract.CommonDataKinds.Phone.STARRED)});
            // Observers of Contacts.CONTENT_URI are notified, not observers of the phones URI that
            // was inserted into.
            getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
