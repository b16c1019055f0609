/*
 * Runs the call-detail and stranger-detail screens for a signed-in test user. Each test signs in
 * and builds call logs, chat messages or phone contacts through CallPeer, MessagingPeer and
 * ContactsTestSupport. It then starts the screen from the intent that the navigator or chat
 * produced, and inspects the screen's adapters, visible text and started intents. The @After step
 * calls CallTestSupport.reset after every test, including the one that starts a video call.
 */
package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.jialeshi.R;

import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.ACT_StrangerDetailWithoutCallLog;
import com.huawei.rcs.modules.contacts.ContactsTestSupport;
import com.huawei.rcs.modules.contacts.db.local.ACT_ContactLocalEdit;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The call detail lists a number's recent calls and clears them; a stranger's detail. */
@RunWith(RobolectricTestRunner.class)
public class CallDetailTest {

    @Before
    public void useThisApplication() {
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void detailListsRecentCallsAndClearsThem() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        // Two incoming calls from PEER, each hung up after the looper runs, give two call-log
        // entries for that number.
        CallSession first = CallPeer.callIn(PEER, 0);
        idle();
        CallPeer.hangUp(first);
        CallSession second = CallPeer.callIn(PEER, 1);
        idle();
        CallPeer.hangUp(second);
        idle();
        // Discards two earlier started intents, so the next one read is the detail screen's.
        TestSupport.nextStarted(null);
        TestSupport.nextStarted(null);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CallDetailNavigator.startCallLogDetailByNumber(from, PEER);
        Intent started = TestSupport.nextStarted(from);
        assertNotNull(started);
        ACT_CallLogDetail detail = (ACT_CallLogDetail) TestSupport.start(started);
        // Both calls from PEER appear in the detail's pager adapter.
        assertEquals(2, detail.pagerAdapter.getCallLogs().size());

        // "Clear call log" in the menu, then the confirmation's delete button.
        detail.clearConfirmListener.onClick(null);
        // Both listeners are invoked directly with a null view instead of through the menu and
        // dialog; the delete listener is built on the detail screen itself.
        new CallLogDetailDeleteClickListener(detail).onClick(null);
        idle();
        // Emptiness is checked through CallLogApi rather than the screen, so the stored logs
        // themselves must be gone.
        assertTrue(CallLogApi.getCallLogListByNumber(PEER).isEmpty());
    }

    @Test
    public void strangerCardInAChatOpensItsDetail() throws Exception {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        ACT_MessagingChat.startChat(RuntimeEnvironment.getApplication(), PEER);
        ACT_MessagingChat chat = (ACT_MessagingChat) TestSupport.start(TestSupport.nextStarted(null));
        // A one-entry vCard is written to the cache directory and then delivered from PEER as a
        // received file.
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.vcf");
        FileOutputStream out = new FileOutputStream(card);
        out.write("BEGIN:VCARD\r\nVERSION:2.1\r\nFN:Hal\r\nTEL;CELL:13800000077\r\nEND:VCARD\r\n".getBytes("UTF-8"));
        out.close();
        MessagingPeer.receiveFile(PEER, 8, card.getAbsolutePath(), 0);
        idle();
        // Builds the newest chat row from the adapter; tapping its card area opens the stranger
        // detail.
        View row = chat.chatAdapter.getView(chat.chatAdapter.getCount() - 1, null, chat.listView);
        row.findViewById(R.id.layoutVcardContent).performClick();
        ACT_StrangerDetailWithoutCallLog detail = TestSupport.start(TestSupport.nextStarted(chat));
        // The detail's visible text must include the card's number.
        assertTrue(TestSupport.texts(detail.getWindow().getDecorView()).contains("13800000077"));

        // The menu creates a contact of the number, or adds it to one.
        detail.findViewById(R.id.base_titlebar_right).performClick();
        tap(detail.popupWindow.getContentView(), R.string.str_messaging_action_create_contact);
        // Create-contact is started for a result and carries the card's number as PhoneNumber.
        Intent create = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ACT_ContactLocalEdit.class.getName(), create.getComponent().getClassName());
        assertEquals("13800000077", create.getStringExtra("PhoneNumber"));
        // The title button is pressed again to show the menu for the second choice.
        detail.findViewById(R.id.base_titlebar_right).performClick();
        tap(detail.popupWindow.getContentView(), R.string.str_messaging_action_add_contact);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, shadowOf(detail).getNextStartedActivityForResult().intent.getAction());

        // Video call: on a mobile network the app asks first.
        detail.findViewById(R.id.contact_detail_video).performClick();
        // Confirming the mobile-network prompt must start the video call screen and a session to
        // the card's number.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.string.str_call_conn_exception_008_013);
        assertTrue(TestSupport.start(TestSupport.nextStarted(detail)) instanceof ACT_CallVideoCall);
        CallSession call = CallApi.getCallSessionList().get(0);
        assertEquals("13800000077", call.getPeer().getNumber());
        assertEquals(1, call.getType());
    }

    @Test
    public void contactWithARepeatedNumberListsEachNumberOnce() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        // The contact's first number is stored twice, its second once.
        ContactsTestSupport.addPhoneContact(41, "Ida", PEER, false);
        ContactsTestSupport.addPhoneContact(41, "Ida", PEER, false);
        ContactsTestSupport.addPhoneContact(41, "Ida", "13800000004", false);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened by contact id 41, the detail lists that contact's numbers.
        CallDetailNavigator.startCallLogDetail(from, 41);
        ACT_CallLogDetail detail = (ACT_CallLogDetail) TestSupport.start(TestSupport.nextStarted(from));
        String texts = TestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("13800000004"));
        // indexOf equal to lastIndexOf means PEER appears once in the screen's text, although it
        // was stored twice.
        assertEquals(texts, texts.indexOf(PEER), texts.lastIndexOf(PEER));
    }

    /** Taps the item that shows this text. */
    private static void tap(View root, int text) {
        // Collects the views whose text matches the string resource and clicks the first; if none
        // shows the text, get(0) throws.
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, root.getResources().getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
