package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConferenceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 22: two calls are merged into a conference and a member is added to it. */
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
    public void twoCallsMergeIntoAConferenceThatTakesAnotherMember() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        CallSession first = CallPeer.callIn(PEER, 0);
        idle();
        ACT_CallAudioCall screen = (ACT_CallAudioCall) TestSupport.start(TestSupport.nextStarted(null));
        first.accept(0);
        idle();
        CallSession second = CallApi.initiateAudioCall("13800000003");
        CallPeer.answer(second);
        idle();
        assertEquals(2, CallApi.getCallSessionList().size());

        // The merge button of the menu.
        new CallAudioConferenceClickListener(screen).onClick(null);
        idle();
        List<CallSession> sessions = CallApi.getCallSessionList();
        assertEquals(1, sessions.size());
        CallSession conference = sessions.get(0);
        assertTrue(conference.isConf());
        assertEquals(2, conference.getParticipantList().size());

        List<String> more = new ArrayList<String>();
        more.add("13800000004");
        conference.inviteParticipant(null, more, null);
        idle();
        assertEquals(3, conference.getParticipantList().size());
    }
}
