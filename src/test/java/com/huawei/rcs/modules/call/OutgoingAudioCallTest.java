/*
 * Drives an outgoing voice call through the call module under Robolectric. A signed-in user
 * launches a call from a bare activity, the simulated peer answers the placed session, the screen
 * hangs it up, and the call log is checked. Signing in is left to each test, so one test can run
 * signed out. The @After step resets call state so a session left by one test cannot upset the
 * single-session checks of the next.
 */
package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLog;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An outgoing voice call rings, talks, hangs up and is logged. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingAudioCallTest {

    @Before
    public void useThisApplication() {
        // Runs before every test, so the TestSupport helpers below act on this application.
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        // Resets call state after each test; the next test's session-count asserts depend on
        // starting with no session.
        CallTestSupport.reset();
    }

    @Test
    public void outgoingAudioCallRingsTalksAndHangsUp() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        // Robolectric's network is a mobile one: a voice call goes out on it too.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The peer number comes from CallTestSupport, and every launch in this file passes 101 as
        // the second argument.
        CallLauncher.launchCall(from, new CallEntity(PEER, 101));
        // nextStarted gives the next intent the activity started, or null when there is none; the
        // refusal tests rely on that null.
        Intent started = TestSupport.nextStarted(from);
        assertNotNull(started);
        assertEquals("com.huawei.rcs.modules.call.ACTION_CALL_INCOMING", started.getAction());
        // The call was placed before the screen opens.
        List<CallSession> sessions = CallApi.getCallSessionList();
        assertEquals(1, sessions.size());
        CallSession session = sessions.get(0);

        // The launcher only recorded the intent, so the test opens the screen itself from it.
        ACT_CallAudioCall screen = (ACT_CallAudioCall) TestSupport.start(started);
        TextView status = (TextView) screen.findViewById(R.id.tv_call_status);
        assertEquals(screen.getString(R.string.str_call_status_calling_004_001), status.getText().toString());

        // The peer side answers, and idle() lets the posted work run so the screen has reacted
        // before the asserts.
        CallPeer.answer(session);
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_call_time).getVisibility());
        // 4 is the status the session holds once the peer has answered.
        assertEquals(4, session.getStatus());

        screen.findViewById(R.id.ibtn_term_call).performClick();
        // Advances the clock 600 ms so the delayed work that ends the session and closes the
        // screen has run before the checks.
        idleFor(600);
        assertTrue(CallApi.getCallSessionList().isEmpty());
        assertTrue(screen.isFinishing());
        List<CallLog> logs = CallLogApi.getCallLogListByNumber(PEER);
        assertEquals(1, logs.size());
        // The peer gets exactly one log entry, with the type 2 this test expects for the call.
        assertEquals(2, logs.get(0).getType());
    }

    @Test
    public void aSecondCallIsRefusedWhileOneGoesOn() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CallLauncher.launchCall(from, new CallEntity(PEER, 101));
        // Consumes the first call's intent, so the next nextStarted sees only what the second
        // launch started.
        TestSupport.nextStarted(from);
        // A different number is used, so the refusal comes from the call already going on and not
        // from a repeated peer.
        CallLauncher.launchCall(from, new CallEntity("13800000003", 101));
        assertEquals(null, TestSupport.nextStarted(from));
        assertEquals(1, CallApi.getCallSessionList().size());
    }

    @Test
    public void noCallWithoutSignIn() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Signed out, the launch starts no activity and places no session.
        CallLauncher.launchCall(from, new CallEntity(PEER, 101));
        assertEquals(null, TestSupport.nextStarted(from));
        assertTrue(CallApi.getCallSessionList().isEmpty());
    }
}
