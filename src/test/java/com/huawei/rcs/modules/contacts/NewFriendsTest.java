/*
 * Follows a new friend end to end under Robolectric. A phone contact is added and, once the
 * network reports it as an RCS user, it appears in the contact cache as a new friend and raises
 * the badge count. Opening the new-friends page lists the row and resets the count. Its Add button
 * saves the contact locally, and a long press exposes a delete button that clears the row from
 * both the cache and the list. A second test fills the app's contacts to 200 and checks that
 * adding a new friend then saves nothing and leaves the tip bar hidden.
 */
package com.huawei.rcs.modules.contacts;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.TestSupport.start;
import static com.huawei.rcs.TestSupport.texts;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.hasLocalContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.signIn;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactsNewFriend;
import com.huawei.xs.widget.base.service.ContactCache;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.util.PreferenceStore;
import com.huawei.xs.widget.contacts.db.DBContacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A phone contact the network reports as an RCS user becomes a new friend (counted for
 * the badge), shows on the new-friends page, can be added to the app's contacts and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFriendsTest {

    /**
     * Each test uses its own number, so the two tests never share a phone contact or a cache
     * entry.
     */
    private static final String BOB = "13900000022";

    private static final String EVE = "13900000023";

    @Test
    public void rcsPhoneContactBecomesNewFriendAndIsAdded() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        addPhoneContact(5, "Bob", BOB, false);
        // idleFor(2000) lets the phone-book sync run, and waitFor then blocks until Bob's name is
        // in the cache, before any capability report is sent.
        idleFor(2000);
        waitFor(() -> ContactCache.getInstance().hasName(BOB));

        // A number that is no RCS user is no new friend.
        addPhoneContact(6, "Dan", "13900000066", false);
        // Dan is reported as not using RCS, so he must never appear as a new friend, and the count
        // below stays at 1 for Bob alone.
        ContactApi.onCapabilityReceived("13900000066", false);
        // The network reports that Bob uses RCS.
        ContactApi.onCapabilityReceived(BOB, true);
        idle();
        waitFor(() -> ContactCache.getInstance().getNewFriend(BOB) != null);
        assertNull(ContactCache.getInstance().getNewFriend("13900000066"));
        assertEquals(1, PreferenceStore.getInstance(app, "FINDNEWFRIENDS").getInt("NEWFRIENDSNUMBER", 0));

        // start builds and shows the page; populateItems then forces the list to create its row
        // views so their texts can be read.
        ACT_ContactsNewFriend page = start(new Intent(app, ACT_ContactsNewFriend.class));
        assertEquals("New friends", ((TextView) page.findViewById(R.id.base_titlebar_title)).getText().toString());
        ListView list = (ListView) page.findViewById(R.id.contact_listview);
        shadowOf(list).populateItems();
        // The expected string is the row's visible texts, each followed by a newline: name, source
        // line and the Add button label.
        assertTrue(texts(list).contains("Bob\nFrom your phone contacts\nAdd\n"));
        // Seen: the count starts again from zero.
        assertEquals(0, PreferenceStore.getInstance(app, "FINDNEWFRIENDS").getInt("NEWFRIENDSNUMBER", 0));

        // Tapping Add on the first row saves Bob to the app's contacts; the list is rebuilt only
        // after the local row exists, so the label reflects the new state.
        list.getChildAt(0).findViewById(R.id.add_to_contact).performClick();
        waitFor(() -> hasLocalContact(BOB));
        shadowOf(list).populateItems();
        assertTrue(texts(list).contains("Added to contacts"));

        // A long press on the row shows its delete button, which takes Bob off the list.
        list.getChildAt(0).performLongClick();
        // The delete button is looked up after the long press, on the row view the list holds at
        // that moment.
        View delete = list.getChildAt(0).findViewById(R.id.chat_list_delete_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();
        assertNull(ContactCache.getInstance().getNewFriend(BOB));
        // After the delete both the cache entry and the adapter's only row are gone, so the
        // adapter count drops to 0.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void addingANewFriendToFullContactsEndsTheSavingTip() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        addPhoneContact(7, "Eve", EVE, false);
        idleFor(2000);
        waitFor(() -> ContactCache.getInstance().hasName(EVE));
        ContactApi.onCapabilityReceived(EVE, true);
        idle();
        waitFor(() -> ContactCache.getInstance().getNewFriend(EVE) != null);
        // The app's contacts hold the most they may (200).
        DBContacts db = new DBContacts(app);
        for (int i = 0; i < 200; i++) {
            ContactsItemInfo saved = new ContactsItemInfo();
            saved.setPhoneNumber("Saved " + i);
            // The numbers run from 13700000000 for i = 0 to 13700000199 for i = 199, none of them
            // equal to Eve's.
            saved.setNumber(String.valueOf(13700000000L + i));
            db.insertContact(saved);
            db.addContactSorted(saved);
        }

        ACT_ContactsNewFriend page = start(new Intent(app, ACT_ContactsNewFriend.class));
        ListView list = (ListView) page.findViewById(R.id.contact_listview);
        shadowOf(list).populateItems();
        // Eve is the only new friend, so the first row is hers; two seconds of idling give the add
        // time to finish or be refused.
        list.getChildAt(0).findViewById(R.id.add_to_contact).performClick();
        idleFor(2000);
        assertFalse(hasLocalContact(EVE));
        // With the add refused, the tip bar stays hidden and Eve stays out of the local contacts.
        assertEquals(View.GONE, page.findViewById(R.id.more_tips_bar).getVisibility());
    }
}
