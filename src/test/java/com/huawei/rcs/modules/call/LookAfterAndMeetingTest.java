/*
 * Covers two video flows: a look-after call started through CallLauncher, and a multi-member
 * meeting started from the keypad's "+" button. The tests sign in and force a connected Wi-Fi
 * network through the connectivity shadow. They then drive the screens by starting the intents the
 * app issued and feeding activity results back by hand. CallPeer plays the peer's side of calls
 * and MessagingPeer its control messages. The @After reset ends any session still open.
 */
package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.message.MessagingPeer;
import com.huawei.rcs.meeting.Participant;
import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.contacts.ACT_AddCallMemberMultiSelect;
import com.huawei.rcs.modules.contacts.ContactsTestSupport;
import com.huawei.rcs.modules.login.ACT_LoginNetworkSetting;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.xs.widget.contacts.service.ContactsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Look-after video of a family TV (type 106) and a video meeting (type 105). */
@RunWith(RobolectricTestRunner.class)
public class LookAfterAndMeetingTest {

    @Before
    public void useThisApplication() {
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void lookAfterWatchesTheTvAndStops() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        // On Wi-Fi the look-after call goes straight out (on a mobile network it asks first).
        onWifi();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // launchCall opens the look-after screen with startActivityForResult on the given
        // activity, so its intent is read from the shadow's for-result queue, with request code
        // 1024.
        CallLauncher.launchCall(from, new CallEntity(PEER, 106));
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(forResult);
        assertEquals(1024, forResult.requestCode);
        Intent started = forResult.intent;
        ACT_CallLookAfter lookAfter = (ACT_CallLookAfter) TestSupport.start(started);
        // By this point a session exists, and its type reads 1 rather than the 106 the entity was
        // built with.
        CallSession session = CallApi.getCallSessionList().get(0);
        assertEquals(1, session.getType());

        // The peer answers; idle() then delivers the engine callbacks to the screen, which the
        // surface check depends on.
        CallPeer.answer(session);
        idle();
        // The TV's picture shows once its first frame arrives.
        assertTrue(TestSupport.find(lookAfter.getWindow().getDecorView(), SurfaceView.class).isShown());
        // The hang-up button must both end the session and finish the screen.
        lookAfter.findViewById(R.id.ibtn_lookafter_hangup).performClick();
        idle();
        assertTrue(CallApi.getCallSessionList().isEmpty());
        assertTrue(lookAfter.isFinishing());
    }

    @Test
    public void tvThatHangsUpBeforeItsStopNoticeStillShowsTheReason() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        onWifi();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CallLauncher.launchCall(from, new CallEntity(PEER, 106));
        ACT_CallLookAfter lookAfter = (ACT_CallLookAfter) TestSupport.start(
                shadowOf(from).getNextStartedActivityForResult().intent);
        CallSession session = CallApi.getCallSessionList().get(0);
        CallPeer.answer(session);
        idle();

        // The family stops the watching on the TV: the TV hangs up, then its notice comes.
        CallPeer.hangUp(session);
        idle();
        // The control notice arrives as a plain text message from the same peer only after the
        // session has already ended. The dialog that follows must still show the text of
        // str_lookafter_stop_604, matching the 604 carried in Param6.
        MessagingPeer.receiveText(PEER, "<ControlMsg><MsgHead><CmdType>0</CmdType><Seq>0</Seq></MsgHead>"
                + "<MsgBody><OpCode>104</OpCode><Param6>604</Param6></MsgBody></ControlMsg>");
        idle();
        // Only the most recently created dialog is examined, so the reason text must be in that
        // one.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        assertTrue(notice.isShowing());
        assertTrue(TestSupport.texts(notice.getWindow().getDecorView())
                .contains(lookAfter.getString(R.string.str_lookafter_stop_604)));
    }

    @Test
    public void videoMeetingIsBookedJoinedAndCalledIn() throws Exception {
        // The keypad's "+" shows once the new features are turned on in the network settings.
        ACT_LoginNetworkSetting settings = Robolectric.buildActivity(ACT_LoginNetworkSetting.class).setup().get();
        // Ticks the multi-video option and saves it with the Button that TestSupport.find returns.
        // This happens before sign-in, so the keypad later built for this test shows its "+"
        // button.
        settings.findViewById(R.id.multi_video_register_feature).performClick();
        TestSupport.find(settings.getWindow().getDecorView(), Button.class).performClick();
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        // The two phone contacts give the picker rows to tick. The contact manager loads them
        // apart from this thread, so waitFor polls until its phone list holds both.
        ContactsTestSupport.addPhoneContact(31, "Ann", PEER, false);
        ContactsTestSupport.addPhoneContact(32, "Bob", "13800000003", false);
        ContactsTestSupport.waitFor(() -> ContactsManager.getInstance().getPhoneList() != null
                && ContactsManager.getInstance().getPhoneList().size() == 2);
        onWifi();
        ACT_Main main = Robolectric.buildActivity(ACT_Main.class).setup().get();
        idle();
        FRA_CallMain keypad = CallTestSupport.keypadTab(main);

        // "+" opens the multi-call picker; two contacts ticked, Done.
        keypad.getView().findViewById(R.id.base_titlebar_right).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The picker is started for a result with request code 3; the result is handed back to
        // main by hand further down.
        assertEquals(3, pick.requestCode);
        // Starts the picker from a copy of the intent, leaving pick.intent as it was for
        // receiveResult later.
        ACT_AddCallMemberMultiSelect select = TestSupport.start(new Intent(pick.intent));
        ListView list = (ListView) select.findViewById(R.id.contact_listview);
        ContactsTestSupport.tick(list, PEER);
        ContactsTestSupport.tick(list, "13800000003");
        select.findViewById(R.id.base_titlebar_right).performClick();
        idle();
        assertTrue(select.isFinishing());
        // The picker was built apart from main, so its result code and data are passed to main
        // here, keyed by the original request intent.
        shadowOf(main).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // The main screen opens the meeting screen, which books and joins the meeting of the
        // picked members; the meeting server called in with a video conference, which it took.
        ACT_CallVideoCall screen = (ACT_CallVideoCall) TestSupport.start(TestSupport.nextStarted(main));
        // Lets the meeting screen book and join the meeting and take the server's conference call
        // before the checks.
        idle();
        assertNotNull(screen.meeting);
        List<String> numbers = new ArrayList<String>();
        for (Participant part : MeetingBaseApi.getCurPartsInfo(screen.meeting.getMeetingId())) {
            numbers.add(part.getNumber());
        }
        // The participants must be exactly the signed-in number followed by the two picked
        // numbers, in this order.
        assertEquals(Arrays.asList(TestSupport.NUMBER, PEER, "13800000003"), numbers);
        List<CallSession> sessions = CallApi.getCallSessionList();
        assertEquals(1, sessions.size());
        // Exactly one session remains; it is the conference, and its status must read 4.
        assertTrue(sessions.get(0).isConf());
        assertEquals(4, sessions.get(0).getStatus());

        // The top bar's list button shows the members over the video.
        screen.findViewById(R.id.imgbtn_contact_list_enter).performClick();
        assertTrue(screen.findViewById(R.id.listview_multi_call_contact).isShown());
        screen.findViewById(R.id.imgbtn_left_icon).performClick();

        // Ending closes the meeting, whose server then hangs up the conference.
        screen.findViewById(R.id.ibtn_multi_video_end).performClick();
        // Ending goes through the meeting server, which hangs up afterwards, so 600 ms of
        // scheduled work runs before checking that no session is left.
        TestSupport.idleFor(600);
        assertTrue(CallApi.getCallSessionList().isEmpty());
        assertTrue(screen.isFinishing());
    }

    /** On Wi-Fi with IMS up, a call or picker goes on without asking first. */
    private static void onWifi() {
        // Sets the shadowed connectivity manager's active network to a connected Wi-Fi NetworkInfo
        // with subtype 0, marked available.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
