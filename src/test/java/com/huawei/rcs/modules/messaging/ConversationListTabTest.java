/*
 * Tests the chat tab fragment FRA_MessagingMain. It first checks that the Application lists it
 * among the main tabs, then hosts it alone in a plain FragmentActivity. Incoming texts from
 * MessagingPeer fill its conversation list. A local broadcast receiver records the unread count
 * the conversation loader reports. Searching filters the rows, and showing all brings them back.
 */
package com.huawei.rcs.modules.messaging;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.messaging.MessagingTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.messaging.widget.XSWChatList;
import com.huawei.xs.widget.base.frame.TabInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat tab lists conversations with last message and unread count, searches, badges. */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTabTest {

    @Before
    public void freshBroadcasts() throws Exception {
        // Resets the broadcast state before each test, so the receiver here only sees this test's
        // broadcasts.
        MessagingTestSupport.freshBroadcasts();
    }

    /**
     * The action and extra names must match the loader's strings exactly, character for character.
     */
    private static final String UNREAD_EVENT =
            "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVENT_UNREAD_MESSAGE_AMOUNT_CHANGED";

    private static final String UNREAD_EXTRA =
            "com.huawei.xs.widget.messaging.service.ConversationInfoLoader.EVNET_EXTRAS_UNREAD_MESSAGE_AMOUNT";

    /**
     * Header views, such as a search bar, are not conversations; for example, one header and no
     * conversations gives 0.
     */
    private static int rows(XSWChatList list) {
        return list.getCount() - list.getHeaderViewsCount();
    }

    @Test
    public void chatTabListsConversationsAndCountsUnread() {
        boolean hasTab = false;
        // getTabs yields plain objects that are cast to TabInfo; with |= any one matching tab is
        // enough.
        for (Object tab : APP_Base.getInstance().mainTabFragmetPara.getTabs()) {
            hasTab |= ((TabInfo) tab).fragmentClass == FRA_MessagingMain.class;
        }
        assertTrue(hasTab);

        // A one-element array lets the anonymous receiver write the value; -1 means no broadcast
        // has arrived.
        final int[] badge = {-1};
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                badge[0] = intent.getIntExtra(UNREAD_EXTRA, -1);
            }
        }, new IntentFilter(UNREAD_EVENT));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_MessagingMain tab = new FRA_MessagingMain();
        // commitNow makes the fragment's view exist right away, so the list can be looked up on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        XSWChatList list = (XSWChatList) tab.getView().findViewById(R.id.main_chat_chat_list);
        idle();
        assertEquals(0, rows(list));

        MessagingPeer.receiveText("13900000002", "hello there");
        MessagingPeer.receiveText("13900000002", "are you in?");
        idle();
        // Two texts from one number make one conversation row, with an unread count of 2.
        assertEquals(1, rows(list));
        // The first position after the headers is the conversation row.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertTrue(((TextView) row.findViewById(R.id.conversation_last_message)).getText().toString().endsWith("are you in?"));
        assertEquals("2", ((TextView) row.findViewById(R.id.conversation_unread)).getText().toString());
        assertEquals(2, badge[0]);

        // Text that matches nothing leaves no rows, filtering by the peer's number finds the row
        // again, and showAllConversations restores the full list.
        list.filterConversations("no such words");
        idle();
        assertEquals(0, rows(list));
        list.filterConversations("13900000002");
        idle();
        assertEquals(1, rows(list));
        list.showAllConversations();
        idle();
        assertEquals(1, rows(list));
    }
}
