package com.huawei.rcs.modules.call;

import static com.huawei.rcs.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.login.MwiApi;
import com.huawei.rcs.modules.call.biz.CallEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 24: the multi-party call log entry and the voicemail screen. */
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
    public void multiCallLogListsMembersAndCallsOne() {
        TestSupport.signIn(TestSupport.NUMBER, TestSupport.PASSWORD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_MultiCallLog.class);
        intent.putExtra("peer_num", "13800000002,13800000003");
        intent.putExtra("MULTI_CALL_DURATION", "65");
        intent.putExtra("MULTI_CALL_OCCURTIME", System.currentTimeMillis());
        ACT_MultiCallLog log = Robolectric.buildActivity(ACT_MultiCallLog.class, intent).setup().get();
        ListView members = (ListView) log.findViewById(R.id.multi_calllog_member_list);
        assertEquals(2, members.getAdapter().getCount());
        assertEquals("01:05", ((TextView) log.findViewById(R.id.multi_calllog_duration)).getText().toString());

        members.performItemClick(null, 1, 1);
        Intent started = TestSupport.nextStarted(log);
        assertNotNull(started);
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
        assertEquals("13800009999", CallApi.getCallSessionList().get(0).getPeer().getNumber());
    }
}
