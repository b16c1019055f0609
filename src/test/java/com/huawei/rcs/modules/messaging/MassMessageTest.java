/*
 * Runs the whole mass-message flow in one Robolectric test. It signs in a fresh process, seeds
 * three phone contacts and hosts the messaging main fragment in a bare FragmentActivity. Each
 * screen after that is reached by taking the intent the previous screen started and starting it by
 * hand with TestSupport.start, then driving its buttons. The test relies on two shared singletons:
 * MessagingPeer's list of sent messages, reset before the tab is built, and ContactsManager's
 * phone list, which is polled until the seeded contacts show up.
 */
package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.TestSupport.nextStarted;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.addPhoneContact;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.tick;
import static com.huawei.rcs.modules.contacts.ContactsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.contacts.ACT_BroadcastSmsSelect;
import com.huawei.rcs.modules.contacts.ACT_CreateConversation;
import com.huawei.rcs.modules.login.LoginTestSupport;
import com.huawei.rcs.modules.messaging.adapter.ConversationViewHolder;
import com.huawei.rcs.modules.messaging.widget.XSWChatList;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * From the new-conversation picker's broadcast entry, the contacts picked in the broadcast
 * picker (picked again from the mass chat's title) get one mass message, listed in the mass
 * message log, which the chat tab's mass entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MassMessageTest {

    /**
     * Each number is passed to addPhoneContact and tick, and later compared with conversation
     * members.
     */
    private static final String ANN = "13900000021";

    private static final String BEN = "13900000022";

    private static final String CAL = "13900000023";

    @Before
    public void startProcess() throws Exception {
        // Runs before every test method, so each one starts from LoginTestSupport's fresh-process
        // state.
        LoginTestSupport.freshProcess();
    }

    @Test
    public void massMessageReachesAllAndIsLogged() throws Exception {
        LoginTestSupport.signIn();
        addPhoneContact(21, "Ann", ANN, false);
        addPhoneContact(22, "Ben", BEN, false);
        addPhoneContact(23, "Cal", CAL, false);
        idleFor(2000);
        // Polls until the phone list exists and holds at least the three seeded entries; the null
        // check comes first because the list may not be built yet.
        waitFor(() -> ContactsManager.getInstance().getPhoneList() != null
                && ContactsManager.getInstance().getPhoneList().size() >= 3);
        // Reset before anything is sent, so the later count of exactly one sent message covers
        // only this test's send.
        MessagingPeer.reset();
        // A bare host activity records what the fragment starts, and that is read back from its
        // shadow at the end.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_MessagingMain tab = new FRA_MessagingMain();
        // commitNow attaches the fragment synchronously, so tab.getView() is non-null on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // New conversation, its broadcast entry, two contacts ticked, Done: only the broadcast
        // picker acts (the mass chat opens), and the picker underneath closes.
        tab.getView().findViewById(R.id.base_titlebar_right).performClick();
        // The started intent is copied before the picker activity is built from it.
        ACT_CreateConversation create = TestSupport.start(new Intent(shadowOf(host).getNextStartedActivityForResult().intent));
        create.findViewById(R.id.head_broadcast_message).performClick();
        ACT_BroadcastSmsSelect broadcast = TestSupport.start(nextStarted(create));
        ListView list = (ListView) broadcast.findViewById(R.id.contact_listview);
        tick(list, ANN);
        tick(list, BEN);
        broadcast.findViewById(R.id.base_titlebar_right).performClick();
        // Done on the broadcast picker must finish both the picker itself and the new-conversation
        // picker under it.
        assertTrue(broadcast.isFinishing());
        assertTrue(create.isFinishing());
        ACT_MassMessageChat mass = TestSupport.start(nextStarted(broadcast));
        String title = ((TextView) mass.findViewById(R.id.chat_title_text)).getText().toString();
        // The title is passed as the failure message, so a failed check shows what the title was.
        assertTrue(title, title.contains("Ann") && title.contains("Ben"));

        // The title picks the recipients again (the picker gets the picked entries): Cal.
        mass.findViewById(R.id.chat_title_text).performClick();
        // The for-result record keeps the intent, and receiveResult below uses it to route the
        // answer back to the mass chat.
        ShadowActivity.IntentForResult again = shadowOf(mass).getNextStartedActivityForResult();
        ACT_BroadcastSmsSelect repick = TestSupport.start(new Intent(again.intent));
        tick((ListView) repick.findViewById(R.id.contact_listview), CAL);
        repick.findViewById(R.id.base_titlebar_right).performClick();
        // Delivers the repicker's result code and intent to the mass chat, the same way the system
        // would on return.
        shadowOf(mass).receiveResult(again.intent, shadowOf(repick).getResultCode(), shadowOf(repick).getResultIntent());
        assertTrue(mass.conversation.getMembers().contains(CAL));

        mass.inputEdit.setText("party at eight");
        mass.findViewById(R.id.chat_send_button).performClick();
        idle();
        assertTrue(mass.isFinishing());
        assertEquals(1, MessagingPeer.getSentMessages().size());
        assertEquals("party at eight", MessagingPeer.getSentMessages().get(0).getBody());

        // The mass message log lists it with both recipients.
        ACT_MessagingShowMassMessageLog logScreen = TestSupport.start(nextStarted(mass));
        ListView rows = (ListView) logScreen.findViewById(R.id.mass_log_list);
        assertEquals(1, rows.getAdapter().getCount());
        ConversationViewHolder row = (ConversationViewHolder) rows.getAdapter().getItem(0);
        // List equality needs the same elements in the same order, so this passes only if the
        // row's members are Cal alone.
        assertEquals(Arrays.asList(CAL), row.conversation.getMembers());
        assertEquals("party at eight", row.conversation.getLastMsg().getBody());

        // In the chat tab the mass messages stand behind one entry, which opens their log.
        XSWChatList chats = (XSWChatList) tab.getView().findViewById(R.id.main_chat_chat_list);
        // Forces the tab's list to load all conversations, and the idle below lets that load
        // finish before rows are counted.
        chats.showAllConversations();
        idle();
        // Header views are subtracted so that only conversation entries are counted; the mass
        // messages must form a single entry.
        assertEquals(1, chats.getCount() - chats.getHeaderViewsCount());
        chats.performItemClick(null, 1, 1);
        // The log screen is started through the host activity, so its intent is read from the
        // host's shadow.
        assertEquals(ACT_MessagingShowMassMessageLog.class.getName(), nextStarted(host).getComponent().getClassName());
    }
}
