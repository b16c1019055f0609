package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.common.APP_Base;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.modules.main.FRA_MainCustomTabFrame;
import com.huawei.rcs.modules.messaging.ACT_MessagingGroupChat;
import com.huawei.xs.widget.base.frame.TabInfo;
import com.huawei.xs.widget.base.service.ContactsItemInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The keypad tab dials digits, finds numbers shown elsewhere, and lists the call log,
 * which follows new calls and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadTabTest {

    @Before
    public void useThisApplication() {
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void keypadTabDialsAndListsCallLog() throws Exception {
        // APP_RCS started the call module, which put the keypad tab into the main frame.
        boolean hasTab = false;
        for (Object tab : APP_Base.getInstance().mainTabFragmetPara.getTabs()) {
            hasTab |= ((TabInfo) tab).fragmentClass == FRA_CallMain.class;
        }
        assertTrue(hasTab);

        // The keypad tab of the main screen.
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        idle();
        // The chat tab makes a group with a number that is no contact, whose text names it.
        FRA_MainCustomTabFrame frame = (FRA_MainCustomTabFrame) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        frame.getTabHost().setCurrentTabByTag("CHAT_TAB_ID");
        idle();
        Intent picked = new Intent().putStringArrayListExtra("com.huawei.rcs.modules.contacts.SELECTED_ACCOUNTS",
                new ArrayList<String>(Arrays.asList(PEER, "13800000005")));
        frame.getChildFragmentManager().findFragmentByTag("CHAT_TAB_ID").onActivityResult(1, Activity.RESULT_OK, picked);
        Intent started = TestSupport.nextStarted(main);
        ACT_MessagingGroupChat group = TestSupport.start(started);
        MessagingPeer.receiveGroupText(((GroupConversation) started.getSerializableExtra("PARAM_CONVERSATION"))
                .getGroupID(), PEER, "hi");
        idle();
        group.chatAdapter.getView(group.chatAdapter.getCount() - 1, null, group.listView);

        FRA_CallMain keypad = CallTestSupport.keypadTab(main);
        ListView logList = (ListView) keypad.getView().findViewById(R.id.calllog_record_list);
        assertEquals(0, keypad.callLogList.getListCount());

        // A call rings in and stops: the engine logs a missed call and the list follows.
        CallSession missed = CallPeer.callIn(PEER, 0);
        idle();
        CallPeer.hangUp(missed);
        idle();
        assertEquals(1, keypad.callLogList.getListCount());
        assertEquals(1, logList.getAdapter().getCount());

        // Keys go into the dial input.
        keypad.getView().findViewWithTag("dial_button_one").performClick();
        keypad.getView().findViewWithTag("dial_button_three").performClick();
        TextView input = (TextView) keypad.getView().findViewById(R.id.dial_keyboard_entered);
        assertEquals("13", input.getText().toString());
        // They find that number, searched on the keypad's own thread.
        TestSupport.idleFor(300);
        // searchIdle turns true as the search starts, so the wait is for the results themselves.
        boolean found = false;
        for (int i = 0; i < 100 && !found; i++) {
            Thread.sleep(10);
            idle();
            for (Object info : keypad.searchResults) {
                found |= PEER.equals(((ContactsItemInfo) info).getNumber());
            }
        }
        assertTrue(found);
        keypad.getView().findViewWithTag("dial_backspace_button").performClick();
        assertEquals("1", input.getText().toString());

        // Deleting all logs empties the list and the call log.
        keypad.callLogList.clearCallLogs();
        idle();
        assertEquals(0, keypad.callLogList.getListCount());
        assertTrue(CallLogApi.getContactCallLogList(0, 0).isEmpty());
    }
}
