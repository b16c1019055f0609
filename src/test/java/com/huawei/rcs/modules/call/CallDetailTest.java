package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static com.huawei.rcs.modules.call.CallTestSupport.PEER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.huawei.rcs.TestSupport;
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
        TestSupport.useThisApplication();
    }

    @After
    public void endCalls() {
        CallTestSupport.reset();
    }

    @Test
    public void detailListsRecentCallsAndClearsThem() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        CallSession first = CallPeer.callIn(PEER, 0);
        idle();
        CallPeer.hangUp(first);
        CallSession second = CallPeer.callIn(PEER, 1);
        idle();
        CallPeer.hangUp(second);
        idle();
        TestSupport.nextStarted(null);
        TestSupport.nextStarted(null);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CallDetailNavigator.startCallLogDetailByNumber(from, PEER);
        Intent started = TestSupport.nextStarted(from);
        assertNotNull(started);
        ACT_CallLogDetail detail = (ACT_CallLogDetail) TestSupport.start(started);
        assertEquals(2, detail.pagerAdapter.getCallLogs().size());

        // "Clear call log" in the menu, then the confirmation's delete button.
        detail.clearConfirmListener.onClick(null);
        new CallLogDetailDeleteClickListener(detail).onClick(null);
        idle();
        assertTrue(CallLogApi.getCallLogListByNumber(PEER).isEmpty());
    }
}
