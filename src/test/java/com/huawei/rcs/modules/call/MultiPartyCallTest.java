/*
 * Sets up two calls on one audio call screen, then either merges them into a conference or
 * transfers the first call to the second. twoCalls turns on three-party calling in the network
 * settings before sign-in. It answers an incoming call, then adds a second through the
 * single-select picker and its manual-input screen. Both tests begin from the screen it returns
 * and check CallApi's session list afterwards.
 */
package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.contacts.ACT_AddCallMemberSingleSelect;
import com.huawei.rcs.modules.contacts.ACT_ManualInputSingleSelect;
import com.huawei.rcs.modules.login.ACT_LoginNetworkSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** A call adds a second one, the two are merged into a conference, or handed over. */
@RunWith(RobolectricTestRunner.class)
public class MultiPartyCallTest {

    @Before
    public void useThisApplication() {
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void addedCallIsMergedIntoAConference() {
        ACT_CallAudioCall screen = twoCalls();
        CallSession first = CallApi.getCallSessionList().get(0);
        // Once the second call is answered, the first session's status must read 5.
        assertEquals(5, first.getStatus());

        // The merge button of the menu.
        View merge = screen.findViewById(R.id.ibtn_merge_call);
        assertTrue(merge.isEnabled());
        // After the merge only one session is left, the conference, with two participants; the two
        // separate sessions are not kept beside it.
        merge.performClick();
        idle();
        List<CallSession> sessions = CallApi.getCallSessionList();
        assertEquals(1, sessions.size());
        assertTrue(sessions.get(0).isConf());
        assertEquals(2, sessions.get(0).getParticipantList().size());
    }

    @Test
    public void heldCallIsHandedToTheAddedOne() {
        ACT_CallAudioCall screen = twoCalls();
        // The transfer button must leave no session at all on this side.
        screen.findViewById(R.id.call_transfer).performClick();
        idle();
        assertTrue(CallApi.getCallSessionList().isEmpty());
    }

    /**
     * Three-party calls chosen in the network settings; an answered call, then "Add call" with a
     * number typed in the picker, answered too.
     */
    private ACT_CallAudioCall twoCalls() {
        ACT_LoginNetworkSetting settings = Robolectric.buildActivity(ACT_LoginNetworkSetting.class).setup().get();
        // Three-party calling is ticked and saved, using the Button that TestSupport.find returns,
        // before sign-in.
        settings.findViewById(R.id.checkbox_three_party_call).performClick();
        TestSupport.find(settings.getWindow().getDecorView(), Button.class).performClick();
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        CallSession first = CallPeer.callIn(PEER, 0);
        idle();
        ACT_CallAudioCall screen = (ACT_CallAudioCall) TestSupport.start(TestSupport.nextStarted(null));
        // The call is answered on this side through the session's accept(0), not through a screen
        // button.
        first.accept(0);
        idle();

        screen.findViewById(R.id.ibtn_add_call).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(pick);
        ACT_AddCallMemberSingleSelect select = (ACT_AddCallMemberSingleSelect) TestSupport.start(pick.intent);
        ListView list = (ListView) select.findViewById(R.id.contact_listview);
        // populateItems lays out the list so the manual-input header row can be found inside it.
        shadowOf(list).populateItems();
        list.findViewById(R.id.head_manual_input).performClick();
        ShadowActivity.IntentForResult manual = shadowOf(select).getNextStartedActivityForResult();
        // The manual-input screen is built from the for-result intent, so its result can be passed
        // back to the picker with that same intent.
        ACT_ManualInputSingleSelect input = Robolectric.buildActivity(ACT_ManualInputSingleSelect.class,
                manual.intent).setup().get();
        ((EditText) input.findViewById(R.id.edt_input)).setText("13800000003");
        input.findViewById(R.id.base_titlebar_right).performClick();
        // Delivering the typed number to the picker must place the second call, so two sessions
        // exist afterwards.
        shadowOf(select).receiveResult(manual.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        idle();
        List<CallSession> sessions = CallApi.getCallSessionList();
        assertEquals(2, sessions.size());
        // The peer answers the second session; idle lets the screen process that before it is
        // returned.
        CallPeer.answer(sessions.get(1));
        idle();
        return screen;
    }
}
