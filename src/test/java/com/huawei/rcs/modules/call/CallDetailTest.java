package com.huawei.rcs.modules.call;

import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static com.huawei.rcs.modules.call.CallTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.call.CallPeer;
import com.huawei.rcs.call.CallSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 23: the call detail lists a number's recent calls and clears them. */
@RunWith(RobolectricTestRunner.class)
public class CallDetailTest {

    @Before
    public void useThisApplication() {
        CallTestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void detailListsRecentCallsAndClearsThem() {
        CallTestSupport.signIn();
        CallSession first = CallPeer.callIn(PEER, 0);
        idle();
        CallPeer.hangUp(first);
        CallSession second = CallPeer.callIn(PEER, 1);
        idle();
        CallPeer.hangUp(second);
        idle();
        CallTestSupport.nextStarted(null);
        CallTestSupport.nextStarted(null);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CallDetailNavigator.startCallLogDetailByNumber(from, PEER);
        Intent started = CallTestSupport.nextStarted(from);
        assertNotNull(started);
        ACT_CallLogDetail detail = (ACT_CallLogDetail) CallTestSupport.start(started);
        assertEquals(2, detail.pagerAdapter.getCallLogs().size());

        // "Clear call log" in the menu, then the confirmation's delete button.
        detail.clearConfirmListener.onClick(null);
        new CallLogDetailDeleteClickListener(detail).onClick(null);
        idle();
        assertTrue(CallLogApi.getCallLogListByNumber(PEER).isEmpty());
    }
}
