package com.huawei.rcs.modules.call;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Shared steps of the call tests: sign in, let the app run, start what the app started. */
final class CallTestSupport {

    static final String ME = "13800000001";
    static final String PEER = "13800000002";

    private CallTestSupport() {
    }

    /** Ends every call and signs out, so the next test starts from a quiet engine. */
    static void reset() {
        for (com.huawei.rcs.call.CallSession session : com.huawei.rcs.call.CallApi.getCallSessionList()) {
            com.huawei.rcs.call.CallPeer.hangUp(session);
        }
        LoginApi.logout();
        idle();
        // LocalBroadcastManager keeps one instance for the process: the receivers of this test's
        // Application go, so the next test's Application starts from none.
        for (String name : new String[] {"mReceivers", "mActions"}) {
            ((java.util.Map<?, ?>) field(name)).clear();
        }
        ((java.util.List<?>) field("mPendingBroadcasts")).clear();
    }

    /** Points the process's LocalBroadcastManager at this test's Application. */
    static void useThisApplication() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            java.lang.reflect.Field context = LocalBroadcastManager.class.getDeclaredField("mAppContext");
            context.setAccessible(true);
            context.set(field("mInstance"), RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(String name) {
        try {
            java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            Object manager = instance.get(null);
            if ("mInstance".equals(name)) {
                return manager;
            }
            java.lang.reflect.Field field = LocalBroadcastManager.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void signIn() {
        UserInfo user = new UserInfo();
        user.username = ME;
        user.password = "Test1234";
        LoginApi.login(user, new LoginCfg());
        idle();
    }

    /** The next activity the app (or the given activity) started, or null. */
    static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null && from != null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Starts the activity an intent names (resolving an implicit one through the manifest). */
    static Activity start(Intent intent) {
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
