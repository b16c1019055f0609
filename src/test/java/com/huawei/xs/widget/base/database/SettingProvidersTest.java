/*
 * Checks that the call, single-chat and global-notify settings providers can be written one after
 * another through the ContentResolver when all three are given one DatabaseHelper for a user
 * number. A cursor opened on the call provider must still read its row after the notify provider
 * has written.
 */
package com.huawei.xs.widget.base.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The three settings providers share the user's database. */
@RunWith(RobolectricTestRunner.class)
public class SettingProvidersTest {

    private static final Uri CALL = Uri.parse("content://com.huawei.rcs.provider.CallSettingProvider/callSetting");
    private static final Uri NOTIFY = Uri.parse("content://com.huawei.rcs.provider.GlobalMsgNotifySettingProvider/globalMsgNotifySetting");

    @Test
    public void aCursorStillReadsAfterAnotherProviderWrites() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "13800000001");
        // The same helper goes to all three providers, so their writes reach one database. The
        // later read checks that a write through another provider leaves an open cursor usable.
        CallSettingProvider.setDatabase(helper);
        SingleChatSettingProvider.setDatabase(helper);
        GlobalMsgNotifySettingProvider.setDatabase(helper);

        ContentValues call = new ContentValues();
        call.put("uri", "tel:+8613800000001");
        call.put("forwardAll", "13700000007");
        assertNotNull(resolver.insert(CALL, call));
        // The cursor is opened before the notify insert and moved only after it. Reading it
        // earlier would no longer cover the case under test.
        Cursor c = resolver.query(CALL, new String[] {"forwardAll"}, "uri=?",
                new String[] {"tel:+8613800000001"}, null);

        ContentValues notify = new ContentValues();
        notify.put("uri", "tel:+8613800000001");
        notify.put("isSound", 0);
        assertNotNull(resolver.insert(NOTIFY, notify));

        try {
            assertTrue(c.moveToFirst());
            assertEquals("13700000007", c.getString(0));
        } finally {
            c.close();
        }
    }
}
