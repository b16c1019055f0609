package com.huawei.rcs.modules.call;

import android.support.v4.content.LocalBroadcastManager;

import com.huawei.jialeshi.R;
import com.huawei.rcs.TestSupport;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.main.ACT_Main;
import com.huawei.rcs.modules.main.FRA_MainCustomTabFrame;

/** Shared steps of the call tests: end the calls and the broadcasts a test leaves. */
final class CallTestSupport {

    static final String PEER = "13800000002";

    private CallTestSupport() {
    }

    /** Ends every call and signs out, so the next test starts from a quiet engine. */
    static void reset() {
        for (com.huawei.rcs.call.CallSession session : com.huawei.rcs.call.CallApi.getCallSessionList()) {
            com.huawei.rcs.call.CallPeer.hangUp(session);
        }
        LoginApi.logout();
        TestSupport.idle();
        // LocalBroadcastManager keeps one instance for the process: the receivers of this test's
        // Application go, so the next test's Application starts from none.
        for (String name : new String[] {"mReceivers", "mActions"}) {
            ((java.util.Map<?, ?>) field(name)).clear();
        }
        ((java.util.List<?>) field("mPendingBroadcasts")).clear();
    }

    /** The keypad tab of the main screen, shown. */
    static FRA_CallMain keypadTab(ACT_Main main) {
        FRA_MainCustomTabFrame frame = (FRA_MainCustomTabFrame) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        frame.getTabHost().setCurrentTabByTag("KEYPAD_TAB_ID");
        TestSupport.idle();
        return (FRA_CallMain) frame.getChildFragmentManager().findFragmentByTag("KEYPAD_TAB_ID");
    }

    private static Object field(String name) {
        try {
            java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            Object manager = instance.get(null);
            java.lang.reflect.Field field = LocalBroadcastManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
