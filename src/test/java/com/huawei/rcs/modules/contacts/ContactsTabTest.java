/*
 * Exercises the contacts tab in one long test. A local contact is added through AddContactTask,
 * the main screen is built and switched to the contacts tab, and the local contacts fragment's
 * list is read through its texts. All steps share one list and root view, so their order matters:
 * the search is cleared before the badge check, and nextStarted(main) consumes each started intent
 * so every assert sees the intent its own click started.
 */
package com.huawei.rcs.modules.contacts;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.TestSupport.start;
import static com.huawei.rcs.TestSupport.texts;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.signIn;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPInfoItemView;
import com.huawei.rcs.modules.contacts.biz.AddContactTask;
import com.huawei.rcs.modules.contacts.biz.DBContactUtil;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactLocalEdit;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactsAll;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactsNewFriend;
import com.huawei.rcs.modules.contacts.db.local.FRA_LocalContactsAll;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.xs.widget.base.frame.XSTabFragment;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.base.service.ContactsNewFriends;
import com.huawei.xs.widget.contacts.db.DBContacts;
import com.huawei.xs.widget.contacts.service.ContactsDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The contacts tab the module adds to the main screen lists the local contacts with their
 * index, opens a contact's detail, searches them, shows the new-friends count and opens its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTabTest {

    @Test
    public void localContactsSearchBadgeAndEntries() throws Exception {
        signIn();
        final Context app = RuntimeEnvironment.getApplication();
        final ContactsItemInfo alice = new ContactsItemInfo();
        alice.setName("Alice");
        alice.setPhoneNumber("Alice");
        alice.setNumber("13900000011");
        // The task runs in the background, so waitFor polls until ContactsDataManager's list holds
        // the number before the tab is built.
        new AddContactTask(new DBContactUtil(app), alice).execute();
        waitFor(() -> ContactsTestSupport.hasLocalContact("13900000011"));

        ACT_Main main = Robolectric.buildActivity(ACT_Main.class, new Intent(app, ACT_Main.class)).setup().get();
        idle();
        XSTabFragment frame = null;
        // The tab frame is found by type among the main screen's fragments. If several match, the
        // last one wins; if none match, frame stays null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof XSTabFragment) {
                frame = (XSTabFragment) fragment;
            }
        }
        // Switching to the contacts tab is what attaches its fragment, so the lookups below must
        // come after this call and idle().
        frame.getTabHost().setCurrentTabByTag("CONTACT_TAB_ID");
        idle();
        FRA_ContactsMain contactsMain = (FRA_ContactsMain) frame.getChildFragmentManager()
                .findFragmentByTag("CONTACT_TAB_ID");
        // The local contacts fragment is tagged with the str_jiashixun string, so the tag is read
        // from resources.
        FRA_LocalContactsAll local = (FRA_LocalContactsAll) contactsMain.getChildFragmentManager()
                .findFragmentByTag(app.getString(R.string.str_jiashixun));
        View root = local.getView();
        ListView list = (ListView) root.findViewById(R.id.contact_listview);
        // populateItems lays out the ListView's rows under Robolectric so texts(list) can read
        // them.
        shadowOf(list).populateItems();
        assertTrue(texts(list).contains("Alice"));
        // The entries above the list are labelled.
        assertTrue(texts(list).contains("New friends\n") && texts(list).contains("Phone contacts\n"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.letterWidget).getVisibility());
        // A contact's row opens its detail, which shows the contact's number, not its name.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);
        // The detail screen is opened from the captured intent, and its whole window is searched
        // for the number.
        assertTrue(texts(start(nextStarted(main)).getWindow().getDecorView()).contains("13900000011"));

        // Searching narrows the list; a key nobody matches shows the no-result text.
        list.findViewById(R.id.head_search).performClick();
        EditText searchText = findEditText((ViewGroup) root.findViewById(R.id.contact_real_search_bar));
        searchText.setText("Ali");
        idle();
        shadowOf(list).populateItems();
        // A result shows its number, under no section letter of the full list.
        assertTrue(texts(list).contains("13900000011") && !texts(list).contains("A\n"));
        searchText.setText("zzz");
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.search_no_result).getVisibility());
        // The key is emptied last, so the list is back in full form for the badge and entry checks
        // below.
        searchText.setText("");
        idle();

        // A new friend saved in the app raises the badge of the new-friends entry.
        ContactsNewFriends friend = new ContactsNewFriends();
        friend.setNumber("13900000033");
        friend.setStatus(1);
        // The friend goes straight into the database; the badge reading "1" after idle() shows the
        // tab noticed the change without a reload.
        new DBContacts(app).insertNewFriend(friend);
        idle();
        XSPInfoItemView newFriends = (XSPInfoItemView) list.findViewById(R.id.contacts_new_friends);
        assertEquals("1", newFriends.getRightNum().getText().toString());

        // The entries open new friends, phone contacts and the new-contact page.
        newFriends.performClick();
        // Each click's intent is taken with nextStarted(main) right after the click, so the three
        // checks cannot see each other's intents.
        assertEquals(ACT_ContactsNewFriend.class.getName(), nextStarted(main).getComponent().getClassName());
        list.findViewById(R.id.contacts_phone_contacts).performClick();
        assertEquals(ACT_ContactsAll.class.getName(), nextStarted(main).getComponent().getClassName());
        root.findViewById(R.id.tv_right_button).performClick();
        assertEquals(ACT_ContactLocalEdit.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    /**
     * Searches depth first, in child order, going into nested groups, and returns the first
     * EditText found, or null when the group has none.
     */
    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
