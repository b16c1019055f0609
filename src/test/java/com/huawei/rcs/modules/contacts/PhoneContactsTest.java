/*
 * Checks under Robolectric that a contact added to the phone's contacts app shows on the phone
 * contacts page and that its row opens a chat. The test adds Erin, reports her as an RCS user, and
 * waits until ContactsManager holds contact summaries. It then opens ACT_ContactsAll, checks the
 * title and the row texts, finds Erin's row among the list's created children, and taps its quick
 * chat action. The activity that action starts must be ACT_MessagingChat.
 */
package com.huawei.rcs.modules.contacts;

import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.TestSupport.start;
import static com.huawei.rcs.TestSupport.texts;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.signIn;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactsAll;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone contacts page lists the contacts of the phone's contacts app and chats with
 * one from its row.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {

    @Test
    public void phoneContactsListedAndChatFromRow() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        addPhoneContact(7, "Erin", "13900000077", false);
        ContactApi.onCapabilityReceived("13900000077", true);
        idleFor(2000);
        // Both checks are needed: the summaries list may still be null before the first load, and
        // an empty list means the sync has not finished.
        waitFor(() -> ContactsManager.getInstance().getContactSummaries() != null
                && !ContactsManager.getInstance().getContactSummaries().isEmpty());

        ACT_ContactsAll page = start(new Intent(app, ACT_ContactsAll.class));
        assertEquals("Phone contacts", ((TextView) page.findViewById(R.id.base_titlebar_title)).getText().toString());
        ListView list = (ListView) page.findViewById(R.id.contact_listview);
        shadowOf(list).populateItems();
        // Erin's row opens the section of her index letter.
        assertTrue(texts(list).contains("E\nErin\n"));

        // The loop looks only at row views the list has created and stops at the first one whose
        // text contains Erin; if none matches, row stays null and the next assertion fails.
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (texts(list.getChildAt(i)).contains("Erin")) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull(row);
        row.findViewById(R.id.quick_action_im).performClick();
        // nextStarted returns the intent the page started from the row's chat button, and the test
        // requires it to target the chat screen.
        Intent chat = nextStarted(page);
        assertNotNull(chat);
        assertEquals(ACT_MessagingChat.class.getName(), chat.getComponent().getClassName());
    }
}
