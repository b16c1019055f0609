/*
 * Checks under Robolectric the rules for new friends. The badge count is kept in the
 * FINDNEWFRIENDS preferences under NEWFRIENDSNUMBER. It rises with each row DBContacts inserts and
 * falls with each row it deletes, but an update leaves it alone. A capability report turns a
 * phone-book number into a new friend only when the number is neither the user's own nor already
 * saved in the app's contacts. The new-friend content provider returns a visibility of 1 for a
 * freshly inserted row. Each test signs in first and lets queued work run with idle or idleFor
 * before it checks anything.
 */
package com.huawei.rcs.modules.contacts;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.hasLocalContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.signIn;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.modules.contacts.biz.AddContactTask;
import com.huawei.rcs.modules.contacts.biz.DBContactUtil;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.ContactsNewFriends;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.db.RcsUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules behind the new friends: who counts as one, and how the count follows the table. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendRulesTest {

    @Test
    public void countFollowsInsertsAndDeletesButNotUpdates() {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        DBContacts db = new DBContacts(app);
        // insertNewFriend returns the new row's id, and that id is kept so the same row can be
        // updated and then deleted further down.
        long first = db.insertNewFriend(friend("13900000201"));
        db.insertNewFriend(friend("13900000202"));
        // The count is read only after idle() lets queued work run, so the check sees the count
        // after the inserts have been handled.
        idle();
        assertEquals(2, count(app));

        // A fresh object carrying the first row's id and a different status acts as an update of
        // that row; the count must stay at 2, so only inserts and deletes move it.
        ContactsNewFriends seen = friend("13900000201");
        seen.setId(first);
        seen.setStatus(2);
        db.updateNewFriend(seen);
        idle();
        assertEquals(2, count(app));

        // Deleting by the id saved from the first insert brings the count from 2 down to 1.
        db.deleteNewFriend(first);
        idle();
        assertEquals(1, count(app));
    }

    @Test
    public void ownNumberAndSavedContactsAreNoNewFriends() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        // The user's own number and a number already saved in the app, both in the phone book.
        addPhoneContact(11, "Me", "13800000001", false);
        // Gus is put in both the phone book and, below, the app's own contacts; Hal is put in the
        // phone book only, so he is the one number that should qualify.
        addPhoneContact(12, "Gus", "13900000212", false);
        addPhoneContact(13, "Hal", "13900000213", false);
        ContactsItemInfo gus = new ContactsItemInfo();
        gus.setName("Gus");
        gus.setPhoneNumber("Gus");
        gus.setNumber("13900000212");
        new AddContactTask(new DBContactUtil(app), gus).execute();
        idleFor(2000);
        // Both conditions are awaited so the capability reports below reach a settled cache: Hal's
        // name is known and Gus is stored locally.
        waitFor(() -> ContactCache.getInstance().hasName("13900000213") && hasLocalContact("13900000212"));

        // All three numbers are reported as RCS users; only the report for Hal should produce a
        // new friend.
        ContactApi.onCapabilityReceived("13800000001", true);
        ContactApi.onCapabilityReceived("13900000212", true);
        ContactApi.onCapabilityReceived("13900000213", true);
        idle();
        // Waiting on Hal's entry first makes the two null checks below run after the reports have
        // been handled, not before.
        waitFor(() -> ContactCache.getInstance().getNewFriend("13900000213") != null);
        assertNotNull(ContactCache.getInstance().getNewFriend("13900000213"));
        assertNull(ContactCache.getInstance().getNewFriend("13800000001"));
        assertNull(ContactCache.getInstance().getNewFriend("13900000212"));
    }

    @Test
    public void theProviderReadsBackTheVisibilityItStores() {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        new DBContacts(app).insertNewFriend(friend("13900000221"));
        // The provider is queried with no projection, selection or order, so the single inserted
        // row comes back as the first one.
        Cursor cursor = app.getContentResolver().query(RcsUris.NEW_FRIEND_URI, null, null, null, null);
        try {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("visibility")));
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds a new friend with only a number and status 1 set; every other field keeps its
     * default.
     */
    private static ContactsNewFriends friend(String number) {
        ContactsNewFriends friend = new ContactsNewFriends();
        friend.setNumber(number);
        friend.setStatus(1);
        return friend;
    }

    /**
     * Reads the badge count from preferences; the default 0 covers a store that has never been
     * written.
     */
    private static int count(Context app) {
        return PreferenceStore.getInstance(app, "FINDNEWFRIENDS").getInt("NEWFRIENDSNUMBER", 0);
    }
}
