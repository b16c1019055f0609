/*
 * Checks video calls through the simulated CallPeer. It covers an incoming video call answered
 * with video, an answered audio call that gets a video offer and hands over to the video screen,
 * and the no-camera notice that turns a video call back into a voice call. Incoming calls start
 * their screen on their own, so each test reads the started intent with nextStarted(null) and
 * opens the screen itself. Every step is followed by idle() so posted work runs before the
 * asserts.
 */
package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Video calls: an incoming one is answered with video, an audio call takes video on. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Before
    public void useThisApplication() {
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void incomingVideoCallIsAnsweredWithVideo() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        // The second argument picks the call's kind: 1 here leads to the video screen, and 0 in
        // the next test leads to the audio screen.
        CallSession session = CallPeer.callIn(PEER, 1);
        idle();
        // null is passed as the source, since no test activity started the incoming screen.
        Intent started = TestSupport.nextStarted(null);
        assertNotNull(started);
        assertEquals(ACT_CallVideoCall.class.getName(), started.getComponent().getClassName());
        ACT_CallVideoCall screen = (ACT_CallVideoCall) TestSupport.start(started);

        screen.findViewById(R.id.ibtn_incoming_answer_video).performClick();
        idle();
        // After the video answer the session holds status 4, as an answered audio call does, and
        // keeps type 1, the kind it came in with.
        assertEquals(4, session.getStatus());
        assertEquals(1, session.getType());
    }

    @Test
    public void audioCallAcceptsTheFarEndsVideoOffer() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        CallSession session = CallPeer.callIn(PEER, 0);
        idle();
        ACT_CallAudioCall audio = (ACT_CallAudioCall) TestSupport.start(TestSupport.nextStarted(null));
        // The audio call is answered first, so the video offer arrives on a call already in
        // progress.
        audio.findViewById(R.id.ibtn_incoming_answer).performClick();
        idle();

        CallPeer.offerVideo(session);
        idle();
        // The audio screen hands over to the video screen with the offer flag.
        Intent started = TestSupport.nextStarted(audio);
        assertNotNull(started);
        // The extra tells the video screen it was opened for the far end's offer, and the audio
        // screen finishes so only one call screen remains.
        assertTrue(started.getBooleanExtra(
                "com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", false));
        assertTrue(audio.isFinishing());
        ACT_CallVideoCall video = (ACT_CallVideoCall) TestSupport.start(started);

        // Accepting the offer on the video screen moves the session to type 1, the same type as an
        // incoming video call.
        video.findViewById(R.id.ibtn_incoming_answer_switch_video).performClick();
        idle();
        assertEquals(1, session.getType());
    }

    @Test
    public void noCameraNoticeGoesOnAsVoiceCall() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        CallSession session = CallPeer.callIn(PEER, 1);
        idle();
        // The call is accepted with video before the notice opens, so there is a video call for
        // the notice to turn back.
        session.accept(1);
        idle();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ACT_ShowNoCameraPermission.class);
        // With IS_NEED_CHANGE_AUDIO set, pressing OK turns the call to type 0 and closes the
        // notice.
        intent.putExtra("IS_NEED_CHANGE_AUDIO", true);
        ACT_ShowNoCameraPermission notice = Robolectric.buildActivity(ACT_ShowNoCameraPermission.class, intent).setup().get();

        notice.findViewById(R.id.btn_no_camera_permission_ok).performClick();
        idle();
        assertEquals(0, session.getType());
        assertTrue(notice.isFinishing());
    }
}
