/*
 * Drives a peer's incoming call through the audio call screen under Robolectric. After a sign-in,
 * CallPeer rings in from the peer side, the test launches the activity the app started, and then
 * clicks the answer or reject button. The @Before step sets up the application for each test. The
 * @After step ends remaining calls, signs out and clears local broadcast state, so one test does
 * not see another's receivers.
 */
package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.TestSupport.idleFor;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ContactCallLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An incoming call opens the call screen, which answers or rejects it. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    @Before
    public void useThisApplication() {
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void incomingCallIsAnswered() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        CallSession session = CallPeer.callIn(PEER, 0);
        idle();
        // The app starts the screen when the call rings in; nextStarted(null) picks up that intent
        // so the test can launch the activity itself.
        Intent started = TestSupport.nextStarted(null);
        assertNotNull(started);
        ACT_CallAudioCall screen = (ACT_CallAudioCall) TestSupport.start(started);

        screen.findViewById(R.id.ibtn_incoming_answer).performClick();
        idle();
        // After the answer button, the session status must read 4.
        assertEquals(4, session.getStatus());
        // The in-call menu replaced the incoming one.
        assertNotNull(screen.findViewById(R.id.ibtn_term_call));

        CallPeer.hangUp(session);
        // Runs 600 ms of scheduled work, so any delayed close of the screen has happened before
        // isFinishing is checked.
        idleFor(600);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void incomingCallIsRejectedAndLoggedAsMissed() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        CallSession session = CallPeer.callIn(PEER, 0);
        idle();
        ACT_CallAudioCall screen = (ACT_CallAudioCall) TestSupport.start(TestSupport.nextStarted(null));

        screen.findViewById(R.id.ibtn_incoming_hungup).performClick();
        idleFor(600);
        assertTrue(CallApi.getCallSessionList().isEmpty());
        assertTrue(screen.isFinishing());
        // With only one call made, the first per-contact row is the peer's; it must have last call
        // type 3 and exactly one missed audio call.
        List<ContactCallLog> logs = CallLogApi.getContactCallLogList(0, 0);
        assertEquals(3, logs.get(0).getLastCallType().intValue());
        assertEquals(1, logs.get(0).getTotalAudioMissing());
    }
}
