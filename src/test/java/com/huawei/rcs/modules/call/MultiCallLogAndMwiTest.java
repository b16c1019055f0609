/*
 * Tests two screens of the call module. The first starts a conference through CallLauncher on the
 * audio call screen, ends it, and then follows its keypad log row into ACT_MultiCallLog to call
 * one member back. The second opens the voicemail screen ACT_CallMwi and feeds it an MwiApi
 * notice. Screens the app opens are read with nextStarted and launched by TestSupport.start.
 * Sessions are checked through CallApi.
 */
package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.login.MwiApi;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.main.ACT_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The multi-party call log entry and the voicemail screen. */
@RunWith(RobolectricTestRunner.class)
public class MultiCallLogAndMwiTest {

    @Before
    public void useThisApplication() {
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void endedConferenceIsLoggedAndItsLogCallsAMember() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        idle();
        FRA_CallMain keypad = CallTestSupport.keypadTab(main);

        // A conference of two members, as the group chat's call menu starts it.
        CallLauncher.launchCall(main, new CallEntity(Arrays.asList("13800000002", "13800000003")));
        ACT_CallAudioCall call = (ACT_CallAudioCall) TestSupport.start(TestSupport.nextStarted(main));
        // Once the conference is set up, the top bar's list button shows its members.
        ListView members = (ListView) call.findViewById(R.id.listview_multi_call_contact);
        // The member list starts hidden and is shown only by the list button, with one row per
        // member, two here.
        assertFalse(members.isShown());
        View listButton = call.findViewById(R.id.imgbtn_contact_list_enter);
        assertTrue(listButton.isShown());
        listButton.performClick();
        assertTrue(members.isShown());
        assertEquals(2, members.getAdapter().getCount());
        call.findViewById(R.id.imgbtn_left_icon).performClick();
        call.findViewById(R.id.ibtn_term_call).performClick();
        // Runs 600 ms so the hang-up and the screen's close both complete before isFinishing is
        // read.
        TestSupport.idleFor(600);
        assertTrue(call.isFinishing());

        // The log row of the conference opens its multi-call log.
        ListView logList = (ListView) keypad.getView().findViewById(R.id.calllog_record_list);
        // populateItems lays out the rows so getChildAt(0) returns a view; without it there would
        // be no child to click.
        shadowOf(logList).populateItems();
        assertEquals(1, logList.getAdapter().getCount());
        // On this conference row, dial_quick_call must open the multi-call log screen.
        logList.getChildAt(0).findViewById(R.id.dial_quick_call).performClick();
        ACT_MultiCallLog log = (ACT_MultiCallLog) TestSupport.start(TestSupport.nextStarted(main));
        ListView logMembers = (ListView) log.findViewById(R.id.multi_calllog_member_list);
        assertEquals(2, logMembers.getAdapter().getCount());

        // Position 1 is the second member, 13800000003. Clicking it must start a screen and leave
        // a session whose peer is that number.
        logMembers.performItemClick(null, 1, 1);
        assertNotNull(TestSupport.nextStarted(log));
        CallSession session = CallApi.getCallSessionList().get(0);
        assertEquals("13800000003", session.getPeer().getNumber());
    }

    @Test
    public void voicemailShowsCountsAndCallsTheMailbox() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        ACT_CallMwi mwi = Robolectric.buildActivity(ACT_CallMwi.class).setup().get();
        // A voicemail notice arrives while the screen is open.
        MwiApi.receive(RuntimeEnvironment.getApplication(), "13800009999", 3, 1);
        idle();
        assertEquals("3", ((TextView) mwi.findViewById(R.id.mwi_new_msg_count)).getText().toString());
        assertEquals("1", ((TextView) mwi.findViewById(R.id.mwi_urgent_msg_count)).getText().toString());

        // Tapping the mailbox calls the voicemail number the notice named.
        mwi.findViewById(R.id.mwi_layout).performClick();
        assertNotNull(TestSupport.nextStarted(mwi));
        // The session's peer must be the mailbox number taken from the notice.
        assertEquals("13800009999", CallApi.getCallSessionList().get(0).getPeer().getNumber());
    }
}
