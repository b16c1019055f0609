package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Job 25: look-after video of a family TV (type 106) and a video meeting (type 105). */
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
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CallLauncher.launchCall(from, new CallEntity(PEER, 106));
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(forResult);
        assertEquals(1024, forResult.requestCode);
        Intent started = forResult.intent;
        ACT_CallLookAfter lookAfter = (ACT_CallLookAfter) TestSupport.start(started);
        CallSession session = CallApi.getCallSessionList().get(0);
        assertEquals(1, session.getType());

        CallPeer.answer(session);
        idle();
        lookAfter.findViewById(R.id.ibtn_lookafter_hangup).performClick();
        idle();
        assertTrue(CallApi.getCallSessionList().isEmpty());
        assertTrue(lookAfter.isFinishing());
    }

    @Test
    public void videoMeetingIsBookedJoinedAndCalledIn() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        List<String> members = new ArrayList<String>();
        members.add(PEER);
        members.add("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_CallVideoCall.class);
        intent.putExtra("INTENT_PARAM_CALL_ENTITY", new CallEntity(members, 105));
        ACT_CallVideoCall screen = Robolectric.buildActivity(ACT_CallVideoCall.class, intent).setup().get();
        idle();
        idle();
        // Portal login, template, booking and joining went through; the meeting server called in
        // with a video conference, which the screen took.
        assertNotNull(screen.meeting);
        List<CallSession> sessions = CallApi.getCallSessionList();
        assertEquals(1, sessions.size());
        assertTrue(sessions.get(0).isConf());
        assertEquals(4, sessions.get(0).getStatus());
    }
}
