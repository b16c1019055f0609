/*
 * Checks the settings and TV-contacts content providers through the ContentResolver, using the
 * authority URIs the app declares. Before each test, the three settings providers receive one
 * DatabaseHelper opened for a user number, so they share that database. The tests insert rows,
 * query them by selection or by the row URI that insert returns, update and delete them, and check
 * that an insert notifies a registered observer.
 */
package com.huawei.rcs.modules.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.huawei.xs.widget.base.database.CallSettingProvider;
import com.huawei.xs.widget.base.database.DatabaseHelper;
import com.huawei.xs.widget.base.database.GlobalMsgNotifySettingProvider;
import com.huawei.xs.widget.base.database.SingleChatSettingProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The content providers, reached through their declared authorities. */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    /**
     * Table URIs; a single row's URI is one of these with an id appended, as returned by insert.
     */
    private static final Uri CALL = Uri.parse("content://com.huawei.rcs.provider.CallSettingProvider/callSetting");
    private static final Uri CHAT = Uri.parse("content://com.huawei.rcs.provider.SingleChatSettingProvider/singleChatSetting");
    private static final Uri NOTIFY = Uri.parse("content://com.huawei.rcs.provider.GlobalMsgNotifySettingProvider/globalMsgNotifySetting");
    private static final Uri TV_CONTACTS = Uri.parse("content://com.huawei.rcs.phonercsprovider/contacts");

    private ContentResolver resolver;

    @Before
    public void openTheUsersSettings() {
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Built for one user number and handed to each settings provider through its static setter
        // before any resolver call reaches them.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "13800000001");
        CallSettingProvider.setDatabase(helper);
        SingleChatSettingProvider.setDatabase(helper);
        GlobalMsgNotifySettingProvider.setDatabase(helper);
    }

    /**
     * Returns the row count and closes the cursor even if getCount throws.
     */
    private static int count(Cursor c) {
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void settingsAndTvContactsGoThroughTheirProviders() {
        ContentValues call = new ContentValues();
        call.put("uri", "tel:+8613800000009");
        call.put("forwardAll", "13700000007");
        assertNotNull(resolver.insert(CALL, call));
        ContentValues forward = new ContentValues();
        forward.put("busy", "13700000008");
        // The update adds a second column to the row inserted above; the query then reads both
        // values back from that one row.
        assertEquals(1, resolver.update(CALL, forward, "uri=?", new String[] {"tel:+8613800000009"}));
        Cursor c = resolver.query(CALL, new String[] {"forwardAll", "busy"}, "uri=?",
                new String[] {"tel:+8613800000009"}, null);
        assertTrue(c.moveToFirst());
        assertEquals("13700000007", c.getString(0));
        assertEquals("13700000008", c.getString(1));
        c.close();

        ContentValues chat = new ContentValues();
        chat.put("conversationID", "conv-1");
        chat.put("isTop", 1);
        assertNotNull(resolver.insert(CHAT, chat));
        assertEquals(1, count(resolver.query(CHAT, null, "conversationID=?", new String[] {"conv-1"}, null)));
        // delete returns the number of affected rows, so 1 shows exactly the inserted row went.
        assertEquals(1, resolver.delete(CHAT, "conversationID=?", new String[] {"conv-1"}));

        ContentValues notify = new ContentValues();
        notify.put("uri", "tel:+8613800000009");
        notify.put("isSound", 0);
        assertNotNull(resolver.insert(NOTIFY, notify));
        assertEquals(1, count(resolver.query(NOTIFY, null, "uri=?", new String[] {"tel:+8613800000009"}, null)));

        ContentValues tv = new ContentValues();
        tv.put("name", "Living room");
        tv.put("identityid", "13900000009");
        tv.put("pinyin", "living room");
        // The TV-contacts provider is given no database here and is reached only through its own
        // authority.
        Uri row = resolver.insert(TV_CONTACTS, tv);
        assertNotNull(row);
        assertEquals(1, count(resolver.query(row, null, null, null, null)));
        assertEquals(1, resolver.delete(row, null, null));
    }

    @Test
    public void aRowInsertedIsReachableThroughItsIdUri() {
        ContentValues call = new ContentValues();
        call.put("uri", "tel:+8613800000001");
        Uri row = resolver.insert(CALL, call);
        assertNotNull(row);
        assertEquals(1, count(resolver.query(row, null, null, null, null)));
        ContentValues forward = new ContentValues();
        forward.put("noAnswer", "13700000007");
        // Update and delete through the id URI each touch one row; the final count of 0 by uri
        // selection confirms the delete removed that row.
        assertEquals(1, resolver.update(row, forward, null, null));
        assertEquals(1, resolver.delete(row, null, null));
        assertEquals(0, count(resolver.query(CALL, null, "uri=?", new String[] {"tel:+8613800000001"}, null)));
    }

    @Test
    public void observersHearOfASuccessfulInsert() {
        // The one-element array lets the anonymous observer set a flag that the test can read.
        final boolean[] changed = {false};
        // The observer has no handler; idling the main looper after the insert lets any queued
        // notification run before the flag is checked.
        resolver.registerContentObserver(NOTIFY, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changed[0] = true;
            }
        });
        ContentValues notify = new ContentValues();
        notify.put("uri", "tel:+8613800000002");
        assertNotNull(resolver.insert(NOTIFY, notify));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(changed[0]);
    }
}
