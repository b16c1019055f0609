package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.TestSupport;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.modules.login.LoginManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Sign-in and the process-wide state the More tests share. */
public final class MoreTestSupport {

    private MoreTestSupport() {
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * The support LocalBroadcastManager is a process-wide singleton that keeps the application
     * of the test that first used it, and every test's Application registers the modules'
     * receivers on it once more. Points it at this test's application and keeps one registration
     * of the More modules' receivers, as in the app.
     */
    public static void useThisApplication() {
        TestSupport.useThisApplication();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            BroadcastReceiver upgrade = (BroadcastReceiver) field(UpgradeModule.getInstance(), "upgradeReceiver");
            keepOne(manager, upgrade, "com.huawei.rcs.upgrade.CHECK_RESULT");
            if ("1".equals(UTIL_Customize.getProperty("is_using_dm_upgrade"))) {
                manager.registerReceiver(upgrade, new IntentFilter("com.huawei.rcs.upgrade.NEW_VERSION"));
            }
            keepOne(manager, (BroadcastReceiver) field(UploadLogModule.getInstance(), "uploadLogReceiver"),
                    "com.huawei.rcs.log.UPLOAD_REQUEST", "com.huawei.rcs.log.UPLOAD_RESULT");
            keepOne(manager, (BroadcastReceiver) field(MoreModule.getInstance(), "contactSyncReceiver"),
                    "EVENT_CONTACTSYNC_OK");
            // Robolectric ends each test's Application with onTerminate, which unregisters the
            // login module's message receivers while its flag still says they are registered.
            Field registered = LoginManager.class.getDeclaredField("receiversRegistered");
            registered.setAccessible(true);
            registered.setBoolean(LoginManager.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void keepOne(LocalBroadcastManager manager, BroadcastReceiver receiver, String... actions) {
        manager.unregisterReceiver(receiver);
        for (String action : actions) {
            manager.registerReceiver(receiver, new IntentFilter(action));
        }
    }

    public static void signIn(String number, String password) {
        useThisApplication();
        TestSupport.signIn(number, password);
    }
}
